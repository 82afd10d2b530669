/*
 * Calls DorveToBookLibsVideoActivity's uploadVideo, reached through the upload callback's
 * videoActivity field, on whatever thread runs this runnable.
 */
package com.dorveto.ui.activity;

class UploadRestartRunnable implements Runnable {
    final LibsVideoUploadCallback uploadCallback;

    UploadRestartRunnable(LibsVideoUploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void run() {
        this.uploadCallback.videoActivity.uploadVideo();
    }
}
