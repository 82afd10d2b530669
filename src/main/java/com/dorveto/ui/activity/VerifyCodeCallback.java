/*
 * Puts the code returned by the request into FindPwdActivity's code field. The code is also kept
 * in userName. The loading, error and failure hooks do nothing.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.VcodeBean;

class VerifyCodeCallback extends BaseDataCallback<VcodeBean> {
    VerifyCodeCallback(FindPwdActivity act, BaseActivity base, String url, boolean showLd) {
        super(base, url, showLd);
        activity = act;
    }

    final FindPwdActivity activity;

    @Override
    public void onLoadingCompleted() {
    }

    @Override
    public void onBindData(VcodeBean data) {
        // The same value goes into userName first and is then set as the box text, so the two
        // always match after a reply.
        activity.userName = data.getCode();
        activity.codeEdit.setText(activity.userName);
    }

    @Override
    public void onErrorStatus(int status) {
    }

    @Override
    public void onFailture(Throwable throwable) {
    }
}
