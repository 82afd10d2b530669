/*
 * Callback for a login response. It saves the user id, avatar and name to preferences; if a
 * non-empty sig came back, it also saves the profile, signs in to chat and opens the home screen.
 * Errors, failures and completion are ignored here.
 */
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

    LoginSuccessCallback(LoginActivity activity, BaseActivity context, String loadText, boolean showLoading) {
        super(context, loadText, showLoading);
        loginActivity = activity;
    }

    @Override
    public void onBindData(LoginBean data) {
        String userId = data.getUser_id();
        String userHead = data.getUser_head();
        String userName = data.getUser_name();
        PreferenceUtils.putPreference("userId", userId);
        PreferenceUtils.putPreference("user_head", userHead);
        PreferenceUtils.putPreference("user_name", userName);
        String sig = data.getSig();
        // Without a sig the preferences are still written, but no profile save, chat login or
        // navigation happens.
        if (!TextUtils.isEmpty(sig)) {
            MySelfInfo.saveMySelfInfo(data);
            String head = userHead;
            if (TextUtils.isEmpty(userHead)) {
                head = "";
            }
            String nickname = userName;
            // An empty name falls back to the user id, so a user with id "u1" and no name gets the
            // nickname "u1"; an empty avatar becomes "".
            if (TextUtils.isEmpty(userName)) {
                nickname = userId;
            }
            // ChatHelper is initialised with the activity before imLogin is called.
            ChatHelper.init(loginActivity);
            loginActivity.loginHelper.imLogin(userId, sig, nickname, head);
            ActivityNavigator.openHomeActivity(loginActivity, false);
        }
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
