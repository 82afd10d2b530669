package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.UserVideoInfoBean;

class BookLibsVideoInfoCallback extends BaseDataCallback<UserVideoInfoBean> {
    final DorvetoBookLibsDetailActivity detailActivity;

    BookLibsVideoInfoCallback(DorvetoBookLibsDetailActivity huobabooklibsdetailactivity, BaseActivity baseactivity, String s, boolean flag) {
        super(baseactivity, s, flag);
        detailActivity = huobabooklibsdetailactivity;
    }

    @Override
    public void onBindData(UserVideoInfoBean uservideoinfobean) {
        detailActivity.videoInfo = uservideoinfobean;
        detailActivity.bindVideoInfo();
    }

    @Override
    public void onErrorStatus(int i) {
    }

    @Override
    public void onFailture(Throwable throwable) {
    }

    @Override
    public void onLoadingCompleted() {
    }
}
