/*
 * A Runnable that, from any thread, posts a DismissProgressTask to the host context's UI thread.
 */
package com.dorveto.api.net;

class UiThreadPoster implements Runnable {
    final BaseDataCallback host;

    UiThreadPoster(BaseDataCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.mContext.runOnUiThread(new DismissProgressTask(this));
    }
}
