package com.dorveto.api.net;

class UiThreadPoster implements Runnable {
    final ActionCallback host;

    UiThreadPoster(ActionCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.mContext.runOnUiThread(new DismissProgressTask(this));
    }
}
