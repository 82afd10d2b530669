/*
 * A second ActionCallback for RecommendAdapter, again with empty success, error-status, failure
 * and completion hooks, so results are dropped beyond what the ActionCallback base does.
 */
package com.dorveto.ui.adapter;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ActionCallback;

class NoOpLoadCallbackTwo extends ActionCallback {
    final RecommendAdapter owner;

    NoOpLoadCallbackTwo(RecommendAdapter owner, BaseActivity activity, String msg, Boolean showLoadingDialog) {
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
