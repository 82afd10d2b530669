/*
 * Callback for settings requests whose response is not needed. It is declared with the raw
 * BaseDataCallback type, so data arrives as Object, and all four hooks do nothing.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;

class PersonSettingEmptyCallback extends BaseDataCallback {
    final MyPersonSettingActivity settingActivity;

    PersonSettingEmptyCallback(MyPersonSettingActivity activity, BaseActivity context, String loadText, boolean showLoading) {
        super(context, loadText, showLoading);
        settingActivity = activity;
    }

    @Override
    public void onBindData(Object data) {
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
