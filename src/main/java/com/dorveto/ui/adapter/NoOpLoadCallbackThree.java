/*
 * An ActionCallback holding a PhotoAlbumAdapter whose overridden success, error-status, failure
 * and completion hooks are all empty, so any effect of the request comes from the base
 * ActionCallback alone.
 */
package com.dorveto.ui.adapter;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ActionCallback;

class NoOpLoadCallbackThree extends ActionCallback {
    final PhotoAlbumAdapter holder;

    NoOpLoadCallbackThree(PhotoAlbumAdapter holder, BaseActivity activity, String msg, Boolean showLoadingDialog) {
        super(activity, msg, showLoadingDialog);
        this.holder = holder;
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
