/*
 * Closes ApplyGroupActivity when loading completes and again on the next-option signal. Error
 * statuses and failures do nothing, so the screen stays open in those cases.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ActionCallback;

class ApplyGroupCallback extends ActionCallback {
    ApplyGroupCallback(ApplyGroupActivity act, BaseActivity base, String url, Boolean showLd) {
        super(base, url, showLd);
        activity = act;
    }

    final ApplyGroupActivity activity;

    @Override
    public void onLoadingCompleted() {
        activity.finish();
    }

    @Override
    public void onNextOption() {
        activity.finish();
    }

    @Override
    public void onErrorStatus(int status) {

    }

    @Override
    public void onFailture(Throwable throwable) {

    }
}
