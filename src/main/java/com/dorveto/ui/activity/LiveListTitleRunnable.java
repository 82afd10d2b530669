/*
 * Runnable that sets the list activity's title function button to the letter message icon,
 * reaching the activity through the listener it holds.
 */
package com.dorveto.ui.activity;

import com.dorveto.R;

class LiveListTitleRunnable implements Runnable {
    final DorveToLiveListActivity.MessageListener titleTask;

    LiveListTitleRunnable(DorveToLiveListActivity.MessageListener listener) {
        titleTask = listener;
    }

    @Override
    public void run() {
        titleTask.listActivity.titleFunctionBtn(R.mipmap.letter_msg);
    }
}
