package com.dorveto.ui.activity;

import android.text.TextUtils;

import quavilio.six.base.BaseActivity;
import quavilio.six.util.PreferenceUtils;

import com.dorveto.ChatHelper;
import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.LoginBean;
import com.dorveto.ui.navigation.ActivityNavigator;

import lannerix.model.MySelfInfo;

class LoginWithCredentialsCallback extends BaseDataCallback<LoginBean> {
    final LoginActivity loginActivity;
    final String phoneNumber;
    final String password;

    LoginWithCredentialsCallback(LoginActivity loginactivity, BaseActivity baseactivity, String s, boolean flag, String s1, String s2) {
        super(baseactivity, s, flag);
        loginActivity = loginactivity;
        phoneNumber = s1;
        password = s2;
    }

    @Override
    public void onBindData(LoginBean loginbean) {
        String s = loginbean.getUser_id();
        String s1 = loginbean.getUser_head();
        String s2 = loginbean.getUser_name();
        PreferenceUtils.putPreference("userId", s);
        PreferenceUtils.putPreference("user_head", s1);
        PreferenceUtils.putPreference("user_name", s2);
        PreferenceUtils.putPreference("user_grade", loginbean.getUser_grade());
        String s3 = loginbean.getSig();
        if (!TextUtils.isEmpty(s3)) {
            MySelfInfo.saveMySelfInfo(loginbean);
            String head = TextUtils.isEmpty(s1) ? "" : s1;
            String nickname = TextUtils.isEmpty(s2) ? s : s2;
            ChatHelper.init(loginActivity);
            loginActivity.loginHelper.imLogin(s, s3, nickname, head);
            PreferenceUtils.putPreference("phoneNumber", phoneNumber);
            PreferenceUtils.putPreference("password", password);
            PreferenceUtils.putPreference("is_auto_login", "yes");
            ActivityNavigator.openHomeActivity(loginActivity, false);
        }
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
