package com.dorveto.ui.activity;

import android.text.TextUtils;

import quavilio.six.base.BaseActivity;
import quavilio.six.util.PreferenceUtils;

import com.dorveto.ChatHelper;
import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.LoginBean;
import com.dorveto.ui.navigation.ActivityNavigator;

import lannerix.model.MySelfInfo;

class LoginSuccessCallback extends BaseDataCallback<LoginBean> {
    final LoginActivity loginActivity;

    LoginSuccessCallback(LoginActivity loginactivity, BaseActivity baseactivity, String s, boolean flag) {
        super(baseactivity, s, flag);
        loginActivity = loginactivity;
    }

    @Override
    public void onBindData(LoginBean loginbean) {
        String s = loginbean.getUser_id();
        String s1 = loginbean.getUser_head();
        String s2 = loginbean.getUser_name();
        PreferenceUtils.putPreference("userId", s);
        PreferenceUtils.putPreference("user_head", s1);
        PreferenceUtils.putPreference("user_name", s2);
        String s3 = loginbean.getSig();
        if (!TextUtils.isEmpty(s3)) {
            MySelfInfo.saveMySelfInfo(loginbean);
            String head = s1;
            if (TextUtils.isEmpty(s1)) {
                head = "";
            }
            String nickname = s2;
            if (TextUtils.isEmpty(s2)) {
                nickname = s;
            }
            ChatHelper.init(loginActivity);
            loginActivity.loginHelper.imLogin(s, s3, nickname, head);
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
