package com.dorveto.ui.activity;

class LivePollRunnable implements Runnable {
    final LivePollTask pollTask;

    LivePollRunnable(LivePollTask livepolltask) {
        pollTask = livepolltask;
    }

    @Override
    public void run() {
        pollTask.liveActivity.loveLayout.refresh();
    }
}
