/*
 * TimerTask that posts a LivePollRunnable to the love layout when it runs, so the refresh happens
 * on that view's UI thread rather than the timer thread.
 */
package com.dorveto.ui.activity;

import java.util.TimerTask;

class LivePollTask extends TimerTask {
    final DorveToLiveActivity liveActivity;

    LivePollTask(DorveToLiveActivity huobaliveactivity) {
        liveActivity = huobaliveactivity;
    }

    @Override
    public void run() {
        liveActivity.loveLayout.post(new LivePollRunnable(this));
    }
}
