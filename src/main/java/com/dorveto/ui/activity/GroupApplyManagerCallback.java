/*
 * Closes GroupApplyManagerActivity once its action request succeeds. Errors and failures leave the
 * screen open.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ActionCallback;

class GroupApplyManagerCallback extends ActionCallback {
    final GroupApplyManagerActivity apply;

    GroupApplyManagerCallback(GroupApplyManagerActivity apply, BaseActivity activity, String requestUrl, Boolean showLoading) {
        super(activity, requestUrl, showLoading);
        this.apply = apply;
    }

    @Override
    public void onErrorStatus(int status) {
    }

    @Override
    public void onNextOption() {
        // onNextOption is the only method with a body, so finishing the screen is the sole
        // reaction to success.
        apply.finish();
    }

    @Override
    public void onFailture(Throwable e) {
    }

    @Override
    public void onLoadingCompleted() {
    }
}
