package com.dorveto.ui.activity;

import com.dorveto.R;

/**
 * Sets DorveToBookActivity's title button to the letter_msg icon when run.
 */
class DorveToBookTitleRunnable implements Runnable {
    final DorveToBookActivity.ReceiveMessageListener titleHost;

    DorveToBookTitleRunnable(DorveToBookActivity.ReceiveMessageListener titleHost) {
        this.titleHost = titleHost;
    }

    @Override
    public void run() {
        this.titleHost.bookActivity.titleFunctionBtn(R.mipmap.letter_msg);
    }
}
