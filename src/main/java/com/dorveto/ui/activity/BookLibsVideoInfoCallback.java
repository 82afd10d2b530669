/*
 * Callback for the video details on the detail activity: the received bean replaces the activity's
 * videoInfo field and bindVideoInfo is then called. Errors and failures are ignored.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.UserVideoInfoBean;

class BookLibsVideoInfoCallback extends BaseDataCallback<UserVideoInfoBean> {
    final DorvetoBookLibsDetailActivity detailActivity;

    BookLibsVideoInfoCallback(DorvetoBookLibsDetailActivity huobabooklibsdetailactivity, BaseActivity context, String loadText, boolean showLoading) {
        super(context, loadText, showLoading);
        detailActivity = huobabooklibsdetailactivity;
    }

    @Override
    public void onBindData(UserVideoInfoBean data) {
        // The bean is stored first so that the field already holds it when bindVideoInfo runs.
        detailActivity.videoInfo = data;
        detailActivity.bindVideoInfo();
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
