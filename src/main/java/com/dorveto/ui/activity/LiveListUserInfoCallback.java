package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.UserInfoBean;

class LiveListUserInfoCallback extends BaseDataCallback<UserInfoBean> {
    final DorveToLiveListActivity listActivity;

    LiveListUserInfoCallback(DorveToLiveListActivity huobalivelistactivity, BaseActivity baseactivity, String s, boolean flag) {
        super(baseactivity, s, flag);
        listActivity = huobalivelistactivity;
    }

    @Override
    public void onBindData(UserInfoBean userinfobean) {
        listActivity.userInfo = userinfobean;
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
