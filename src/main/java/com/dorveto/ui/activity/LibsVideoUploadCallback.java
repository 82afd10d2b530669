/*
 * Reports the progress of a VOD video upload into DorveToBookLibsVideoActivity's progress dialog.
 * On success it starts a worker thread that calls the activity's uploadVideo. Failures and token
 * expiry are only logged.
 */
package com.dorveto.ui.activity;

import android.util.Log;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

class LibsVideoUploadCallback implements VODUploadCallback {
    final DorveToBookLibsVideoActivity videoActivity;

    LibsVideoUploadCallback(DorveToBookLibsVideoActivity videoActivity) {
        this.videoActivity = videoActivity;
    }

    @Override
    public void onUploadSucceed(UploadFileInfo uploadFileInfo) {
        Log.d("DorveToBookLibsVideo", "onUploadSucceed: " + uploadFileInfo.getFilePath());
        // uploadVideo runs on a new thread rather than inside this callback.
        new Thread(new UploadRestartRunnable(this)).start();
    }

    @Override
    public void onUploadFailed(UploadFileInfo uploadFileInfo, String code, String message) {
        Log.d("DorveToBookLibsVideo", "onUploadFailed: " + uploadFileInfo.getFilePath() + ",code:" + code + ",message:" + message);
    }

    @Override
    public void onUploadProgress(UploadFileInfo uploadFileInfo, long uploadedSize, long totalSize) {
        // The percentage is computed as a long before the cast. For example, 512 of 2048 bytes
        // gives 51200 / 2048 = 25.
        Log.d("DorveToBookLibsVideo", "onUploadProgress: " + uploadFileInfo.getFilePath() + ", progress:" + (uploadedSize * 100) / totalSize);
        videoActivity.progressDialog.setProgress((int) ((uploadedSize * 100) / totalSize));
    }

    @Override
    public void onUploadTokenExpired() {
        Log.d("DorveToBookLibsVideo", "onUploadTokenExpired: ");
    }
}
