/*
 * A Runnable run on the UI thread that dismisses the host's progress dialog, unless the host has
 * flagged that there is no network.
 */
package com.dorveto.api.net;

class DismissProgressTask implements Runnable {
    final UiThreadPoster poster;

    DismissProgressTask(UiThreadPoster poster) {
        this.poster = poster;
    }

    @Override
    public void run() {
        if (poster.host.progressDialog != null && !poster.host.isNoNet) {
            poster.host.progressDialog.dismissAllowingStateLoss();
        }
    }
}
