/*
 * Shows the current, history and money values of a FireValueBean in three FireNumberActivity text
 * views, and a null response leaves those views unchanged.
 */
package com.dorveto.ui.activity;

import android.text.TextUtils;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.FireValueBean;

class FireValueCallback extends BaseDataCallback<FireValueBean> {
    final FireNumberActivity activity;

    FireValueCallback(FireNumberActivity outer, BaseActivity context, String s, boolean b) {
        super(context, s, b);
        activity = outer;
    }

    @Override
    public void onBindData(FireValueBean response) {
        if (response != null) {
            // TextUtils.isEmpty is true for null as well as for empty text, so a missing field
            // clears the view instead of passing null to setText.
            activity.nowNumberText.setText(TextUtils.isEmpty(response.getFire()) ? "" : response.getFire());
            activity.historyNumberText.setText(TextUtils.isEmpty(response.getHistory()) ? "" : response.getHistory());
            activity.huobiText.setText(TextUtils.isEmpty(response.getMoney()) ? "" : response.getMoney());
        }
    }

    @Override
    public void onErrorStatus(int statusCode) {

    }

    @Override
    public void onFailture(Throwable t) {

    }

    @Override
    public void onLoadingCompleted() {

    }
}
