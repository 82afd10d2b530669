/*
 * Full-screen playback of the video_path URI extra in the platform VideoView with a
 * MediaController; a missing or empty path shows a toast and requests finish. No title bar is set
 * up.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;

/**
 * 视频回放
 */
public class HuiFangAcitivity extends BaseActivity {
    private VideoView videoView;
    private String videoPath;

    @Override
    protected void getIntentData(Intent intent) {
        videoPath = intent.getStringExtra("video_path");
        if (TextUtils.isEmpty(videoPath)) {
            showToast("视频连接失效", Toast.LENGTH_SHORT);
            finish();
        }
    }

    @Override
    protected void setContentView() {
        // The fullscreen flag is set before the layout is attached so the window opens without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_huifang);
    }

    @Override
    protected void initHeader() {
    }

    @Override
    protected void initWidget() {
        videoView = (VideoView) findViewById(R.id.video_huifang);
    }

    @Override
    protected void setWidgetState() {
        videoView.setMediaController(new MediaController(this));
        // Playback starts right after the URI is set; requestFocus gives the view input focus for
        // the controller.
        videoView.setVideoURI(Uri.parse(videoPath));
        videoView.start();
        videoView.requestFocus();
    }
}
