/*
 * Resolves the picked video's Uri to a file path, then queues that file with the activity's upload
 * client and starts the upload.
 */
package com.dorveto.ui.activity;

import android.widget.Toast;

import com.dorveto.ui.navigation.MediaPathHelper;

class VideoSourceUploadRunnable implements Runnable {
    final DorveToBookLibsVideoActivity videoActivity;

    VideoSourceUploadRunnable(DorveToBookLibsVideoActivity  videoActivity){
        this.videoActivity = videoActivity;
    }

    @Override
    public void run() {
        try {
            String path = MediaPathHelper.getPathFromUri(videoActivity, videoActivity.videoUri);
            // The object key is "source/" followed by fileName. Any exception is printed and shown to the user.
            videoActivity.uploadClient.addFile(path, videoActivity.ossEndpoint, "xhsource", "source/" + videoActivity.fileName);
            videoActivity.uploadClient.startUpload();
        } catch (Exception e) {
            e.printStackTrace();
            // The dialog dismissal and toast are posted with runOnUiThread because this runnable
            // may run off the main thread, and that UI work must run on it.
            videoActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    videoActivity.progressDialog.dismiss();
                    videoActivity.showToast("视频发生错误!", Toast.LENGTH_SHORT);
                }
            });
        }
    }
}
