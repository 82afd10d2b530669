/*
 * Callback for the request made before playback on the detail activity. On success it swaps the
 * play button for the video view, plays the stored video path and asks the activity to load the
 * video details again.
 */
package com.dorveto.ui.activity;

import android.view.View;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.UserVideoCommitItemBean;

class BookLibsVideoLoadCallback extends BaseDataCallback<UserVideoCommitItemBean> {
    final DorvetoBookLibsDetailActivity detailActivity;

    BookLibsVideoLoadCallback(DorvetoBookLibsDetailActivity huobabooklibsdetailactivity, BaseActivity context, String loadText, boolean showLoading) {
        super(context, loadText, showLoading);
        detailActivity = huobabooklibsdetailactivity;
    }

    @Override
    public void onBindData(UserVideoCommitItemBean data) {
        detailActivity.playButton.setVisibility(View.GONE);
        detailActivity.videoView.setVisibility(View.VISIBLE);
        // The path is read from videoInfo, so that field must already be set by an earlier details
        // load; a null videoInfo would throw here.
        detailActivity.playVideo(detailActivity.videoInfo.getVideo_path());
        detailActivity.loadVideoDetail(false);
    }

    @Override
    public void onErrorStatus(int status) {
    }

    @Override
    public void onFailture(Throwable throwable) {
    }

    @Override
    public void onLoadingCompleted() {
    }
}
