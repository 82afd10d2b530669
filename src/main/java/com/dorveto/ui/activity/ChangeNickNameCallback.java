/*
 * Closes MyPersonSettingChangeNickNameActivity when the nickname request returns data. onBindData
 * finishes the page without reading the UserInfoEditBean, while the error, failure and
 * loading-completed hooks leave it open.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.UserInfoEditBean;

/**
 * 文件描述: 设置昵称请求回调
 */
class ChangeNickNameCallback extends BaseDataCallback<UserInfoEditBean> {

    /**
     * 拥有该回调的Activity
     */
    final MyPersonSettingChangeNickNameActivity    activity;

    ChangeNickNameCallback(MyPersonSettingChangeNickNameActivity owner,
                         BaseActivity context, String url, boolean hasProgress) {
        super(context, url, hasProgress);
        this.activity = owner;
    }

    @Override
    public void onErrorStatus(int errStatus) {
    }

    @Override
    public void onBindData(UserInfoEditBean data) {
        // Closing happens only once data is bound, unlike SignatureCallback and RealNameCallback,
        // which close in onLoadingCompleted.
        this.activity.finish();
    }

    @Override
    public void onFailture(Throwable e) {
    }

    @Override
    public void onLoadingCompleted() {
    }

}
