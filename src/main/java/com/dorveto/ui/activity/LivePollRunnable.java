/*
 * Runnable that refreshes the live activity's love layout, reaching the activity through the poll
 * task that created it.
 */
package com.dorveto.ui.activity;

class LivePollRunnable implements Runnable {
    final LivePollTask pollTask;

    LivePollRunnable(LivePollTask task) {
        pollTask = task;
    }

    @Override
    public void run() {
        pollTask.liveActivity.loveLayout.refresh();
    }
}
