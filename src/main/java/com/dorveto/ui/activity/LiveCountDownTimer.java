/*
 * Countdown for the live activity: when it runs out it re-enables the start button and then
 * cancels the activity's timer field if one is set. Ticks do nothing.
 */
package com.dorveto.ui.activity;

import android.os.CountDownTimer;

class LiveCountDownTimer extends CountDownTimer {
    final DorveToLiveActivity liveActivity;

    /**
     * l is the total time and l1 the tick interval, both in milliseconds, as CountDownTimer takes
     * them.
     */
    LiveCountDownTimer(DorveToLiveActivity huobaliveactivity, long l, long l1) {
        super(l, l1);
        liveActivity = huobaliveactivity;
    }

    @Override
    public void onFinish() {
        liveActivity.startSnowButton.setEnabled(true);
        if (liveActivity.timer != null) {
            liveActivity.timer.cancel();
        }
    }

    @Override
    public void onTick(long l) {
    }
}
