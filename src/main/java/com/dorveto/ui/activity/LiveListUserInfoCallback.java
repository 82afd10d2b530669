/*
 * Callback for the user info request on the live list activity. It only stores the received bean
 * in the activity's userInfo field, updates no views, and ignores errors and failures.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.UserInfoBean;

class LiveListUserInfoCallback extends BaseDataCallback<UserInfoBean> {
    final DorveToLiveListActivity listActivity;

    LiveListUserInfoCallback(DorveToLiveListActivity huobalivelistactivity, BaseActivity context, String loadText, boolean showLoading) {
        super(context, loadText, showLoading);
        listActivity = huobalivelistactivity;
    }

    @Override
    public void onBindData(UserInfoBean data) {
        listActivity.userInfo = data;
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
