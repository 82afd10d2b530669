/*
 * Shows the money value from the reply in FireBiActivity's haveHuobiText. A null reply leaves the
 * text untouched, and errors and failures are ignored.
 */
package com.dorveto.ui.activity;

import android.text.TextUtils;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.FireValueBean;

class FireBiFireValueCallback extends BaseDataCallback<FireValueBean> {
    FireBiFireValueCallback(FireBiActivity act, BaseActivity base, String url, boolean showLd) {
        super(base, url, showLd);
        activity = act;
    }

    final FireBiActivity activity;

    @Override
    public void onLoadingCompleted() {

    }

    @Override
    public void onBindData(FireValueBean data) {
        if (data != null) {
            // TextUtils.isEmpty covers both null and "", so a missing value is shown as an empty
            // string instead of "null".
            activity.haveHuobiText.setText(TextUtils.isEmpty(data.getMoney()) ? "" : data.getMoney());
        }
    }

    @Override
    public void onErrorStatus(int status) {

    }

    @Override
    public void onFailture(Throwable throwable) {

    }
}
