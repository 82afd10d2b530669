/*
 * An ActionCallback tied to a RecommendAdapter whose four overridden hooks for success, error
 * status, failure and completion all do nothing, so a request leaves the UI as the base
 * ActionCallback left it.
 */
package com.dorveto.ui.adapter;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ActionCallback;

class NoOpLoadCallbackOne extends ActionCallback {
    final RecommendAdapter owner;

    NoOpLoadCallbackOne(RecommendAdapter owner, BaseActivity activity, String msg, Boolean showLoadingDialog) {
        super(activity, msg, showLoadingDialog);
        this.owner = owner;
    }

    @Override
    public void onNextOption() {

    }

    @Override
    public void onErrorStatus(int status) {

    }

    @Override
    public void onFailture(Throwable error) {

    }

    @Override
    public void onLoadingCompleted() {

    }
}
