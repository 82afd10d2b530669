package com.dorveto.ui.activity;

import com.dorveto.R;

/**
 * Sets DorveToBookLibsActivity's title button to the letter_msg icon when run.
 */
class DorveToBookLibsTitleRunnable implements Runnable {
    final DorveToBookLibsActivity.ReceiveMessageListener titleHost;

    DorveToBookLibsTitleRunnable(DorveToBookLibsActivity.ReceiveMessageListener titleHost) {
        this.titleHost = titleHost;
    }

    @Override
    public void run() {
        this.titleHost.libsActivity.titleFunctionBtn(R.mipmap.letter_msg);
    }
}
