/*
 * Callback for the user info request on the settings screen. The received bean is stored in the
 * activity's userInfo field and showUserInfo is then called; errors and failures are ignored.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.UserInfoBean;

class PersonSettingUserInfoCallback extends BaseDataCallback<UserInfoBean> {
    final MyPersonSettingActivity settingActivity;

    PersonSettingUserInfoCallback(MyPersonSettingActivity activity, BaseActivity context, String loadText, boolean showLoading) {
        super(context, loadText, showLoading);
        settingActivity = activity;
    }

    @Override
    public void onBindData(UserInfoBean data) {
        // The bean is set before showUserInfo so that the activity's field holds it when that
        // method runs.
        settingActivity.userInfo = data;
        settingActivity.showUserInfo();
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
