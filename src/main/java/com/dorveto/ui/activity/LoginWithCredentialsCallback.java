/*
 * Callback for a phone-and-password login. It stores the user id, avatar, name and grade in
 * preferences. When the response has a non-empty sig, it also saves the profile, signs in to chat,
 * stores the phone number and password with is_auto_login set to "yes", and opens the home screen.
 * Other outcomes are ignored.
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

class LoginWithCredentialsCallback extends BaseDataCallback<LoginBean> {
    final LoginActivity loginActivity;
    /**
     * The phone number and password from the login form, kept only to be written to preferences
     * after a login that returns a sig.
     */
    final String phoneNumber;
    final String password;

    LoginWithCredentialsCallback(LoginActivity activity, BaseActivity context, String loadText, boolean showLoading, String cellPhone, String loginPass) {
        super(context, loadText, showLoading);
        loginActivity = activity;
        phoneNumber = cellPhone;
        password = loginPass;
    }

    @Override
    public void onBindData(LoginBean data) {
        String userId = data.getUser_id();
        String userHead = data.getUser_head();
        String userName = data.getUser_name();
        PreferenceUtils.putPreference("userId", userId);
        PreferenceUtils.putPreference("user_head", userHead);
        PreferenceUtils.putPreference("user_name", userName);
        PreferenceUtils.putPreference("user_grade", data.getUser_grade());
        String sig = data.getSig();
        if (!TextUtils.isEmpty(sig)) {
            MySelfInfo.saveMySelfInfo(data);
            // An empty avatar becomes "" and an empty name falls back to the user id, as in the
            // plain login callback.
            String head = TextUtils.isEmpty(userHead) ? "" : userHead;
            String nickname = TextUtils.isEmpty(userName) ? userId : userName;
            ChatHelper.init(loginActivity);
            loginActivity.loginHelper.imLogin(userId, sig, nickname, head);
            // These keys are written only after the sig check, so a response without a sig stores
            // no credentials and no auto-login flag.
            PreferenceUtils.putPreference("phoneNumber", phoneNumber);
            PreferenceUtils.putPreference("password", password);
            PreferenceUtils.putPreference("is_auto_login", "yes");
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
