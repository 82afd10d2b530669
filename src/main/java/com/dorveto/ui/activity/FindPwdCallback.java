/*
 * Action callback for FindPwdActivity in which every hook is empty. Loading, next-option, error
 * and failure signals all leave the screen unchanged.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ActionCallback;

class FindPwdCallback extends ActionCallback {
    FindPwdCallback(FindPwdActivity act, BaseActivity base, String url, Boolean showLd) {
        super(base, url, showLd);
        activity = act;
    }

    final FindPwdActivity activity;

    @Override
    public void onLoadingCompleted() {

    }

    @Override
    public void onNextOption() {

    }

    @Override
    public void onErrorStatus(int status) {

    }

    @Override
    public void onFailture(Throwable throwable) {

    }
}
