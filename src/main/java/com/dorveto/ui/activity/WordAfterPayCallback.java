/*
 * Closes WordAfterPayActivity on the next-option signal. Loading completion and error statuses do
 * nothing, and a failure only writes a log line, so the screen stays open.
 */
package com.dorveto.ui.activity;

import android.util.Log;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ActionCallback;

class WordAfterPayCallback extends ActionCallback {
    WordAfterPayCallback(WordAfterPayActivity act, BaseActivity base, String url, Boolean showLd) {
        super(base, url, showLd);
        activity = act;
    }

    final WordAfterPayActivity activity;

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
        // Logged under tag "DORVETO". Nothing is shown to the user.
        Log.e("DORVETO", "shenHeZhongBeanList-------------" + throwable);
    }
}
