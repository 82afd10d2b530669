package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.UserInfoBean;

class PersonSettingUserInfoCallback extends BaseDataCallback<UserInfoBean> {
    final MyPersonSettingActivity settingActivity;

    PersonSettingUserInfoCallback(MyPersonSettingActivity mypersonsettingactivity, BaseActivity baseactivity, String s, boolean flag) {
        super(baseactivity, s, flag);
        settingActivity = mypersonsettingactivity;
    }

    @Override
    public void onBindData(UserInfoBean userinfobean) {
        settingActivity.userInfo = userinfobean;
        settingActivity.showUserInfo();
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
