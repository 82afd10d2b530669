/*
 * Splash screen that plays a bundled video full screen. SplashVideoCompletionListener gets control
 * when playback ends. If any step of setting up the video throws, it opens the login screen and
 * finishes. It also builds a LoginHelper and implements LoginView with empty callbacks. login
 * sends phone and password through ApiClientFactory, and SplashLoginCallback handles the result.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.api.service.ApiService;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.ui.navigation.ActivityNavigator;

import java.io.File;

import lannerix.presenters.LoginHelper;
import lannerix.presenters.viewinface.LoginView;

public class SplashActivity extends BaseActivity implements LoginView {
    private VideoView splashVideo;

    LoginHelper loginHelper;
    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_splash);
        loginHelper = new LoginHelper(this,this);
    }

    @Override
    protected void initHeader() {
    }

    @Override
    protected void initWidget() {
        // Full-screen flags are set before the video view is found, so the video fills the window
        // from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        splashVideo = (VideoView) findViewById(R.id.video_splash);
    }

    @Override
    protected void setWidgetState() {
        try {
            // Builds an android.resource URI from the package name and a fixed path segment.
            String uri =
                "android.resource://" + getPackageName() + File.separator + "2131099648";
            MediaController mediaController = new MediaController(this);
            // The controller is attached but hidden, so no playback controls appear over the
            // video.
            mediaController.setVisibility(View.INVISIBLE);
            splashVideo.setMediaController(mediaController);
            splashVideo.setVideoURI(Uri.parse(uri));
            splashVideo.start();
            splashVideo.setOnCompletionListener(new SplashVideoCompletionListener(this));
        } catch (Exception e) {
            Log.e("DORVETO", "e=======" + e.toString());
            ActivityNavigator.openLoginActivity(this, false);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * 登录
     */
    public void login(String cellPhone, String loginPass) {
        // The first argument "1" and the three trailing empty strings are passed unchanged.
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class)
                .login("1", cellPhone, loginPass, "", "", ""),
            new SplashLoginCallback(this, this, "", true));
    }

    @Override
    public void loginSucc() {
    }

    @Override
    public void loginFail() {
    }
}
