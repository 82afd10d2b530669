/*
 * Closes EditGroupPublishActivity only on the next-option signal. Loading completion, error
 * statuses and failures do nothing, so the screen stays open unless that signal arrives.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ActionCallback;

class EditGroupPublishCallback extends ActionCallback {
    EditGroupPublishCallback(EditGroupPublishActivity act, BaseActivity base, String url, Boolean showLd) {
        super(base, url, showLd);
        activity = act;
    }

    final EditGroupPublishActivity activity;

    @Override
    public void onLoadingCompleted() {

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
