package com.dorveto.ui.adapter;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ActionCallback;

class ModifyCallback extends ActionCallback {
    final ReviewAdapter owner;

    ModifyCallback(ReviewAdapter owner, BaseActivity context, String msg, Boolean showDialog) {
        super(context, msg, showDialog);
        this.owner = owner;
    }

    @Override
    public void onNextOption() {
        owner.loadMore(2);
    }

    @Override
    public void onErrorStatus(int errorCode) {

    }

    @Override
    public void onFailture(Throwable e) {

    }

    @Override
    public void onLoadingCompleted() {

    }
}
