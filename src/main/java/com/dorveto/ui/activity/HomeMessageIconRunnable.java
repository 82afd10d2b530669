/*
 * Switches HomeActivity's title button to the letter_msg icon, reaching the activity through the
 * message listener's homeActivity field.
 */
package com.dorveto.ui.activity;

import com.dorveto.R;

class HomeMessageIconRunnable implements Runnable {
    final HomeActivity.ReceiveMessageListener titleHost;

    HomeMessageIconRunnable(HomeActivity.ReceiveMessageListener titleHost) {
        this.titleHost = titleHost;
    }

    @Override
    public void run() {
        this.titleHost.homeActivity.titleFunctionBtn(R.mipmap.letter_msg);
    }
}
