package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;

class PersonSettingEmptyCallback extends BaseDataCallback {
    final MyPersonSettingActivity settingActivity;

    PersonSettingEmptyCallback(MyPersonSettingActivity mypersonsettingactivity, BaseActivity baseactivity, String s, boolean flag) {
        super(baseactivity, s, flag);
        settingActivity = mypersonsettingactivity;
    }

    @Override
    public void onBindData(Object obj) {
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
