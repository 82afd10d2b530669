/*
 * On a successful bind reply, saves the returned phone number under the preference key
 * "wl_bind_phone". It then hands RESULT_OK back to the caller and closes WlBindPhoneActivity.
 * Errors and failures leave the screen open and the preference unchanged.
 */
package com.dorveto.ui.activity;

import android.app.Activity;
import android.content.Intent;

import quavilio.six.base.BaseActivity;
import quavilio.six.util.PreferenceUtils;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.InsertWLMobileBean;

class BindPhoneCallback extends BaseDataCallback<InsertWLMobileBean> {
    BindPhoneCallback(WlBindPhoneActivity act, BaseActivity base, String url, boolean showLd) {
        super(base, url, showLd);
        activity = act;
    }

    final WlBindPhoneActivity activity;

    @Override
    public void onLoadingCompleted() {
    }

    @Override
    public void onBindData(InsertWLMobileBean data) {
        // The preference is written first, so the saved number is already in place when the screen
        // closes.
        PreferenceUtils.putPreference("wl_bind_phone", data.getPhone());

        Intent intent = new Intent();
        // It must be set before finish() to reach the caller. The intent carries no extras.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onErrorStatus(int status) {
    }

    @Override
    public void onFailture(Throwable throwable) {
    }
}
