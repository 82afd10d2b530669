package com.dorveto.ui.adapter;

import android.util.Log;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ActionCallback;

class RejectCallback extends ActionCallback {
    final ReviewAdapter owner;

    RejectCallback(ReviewAdapter owner, BaseActivity context, String msg, Boolean showDialog) {
        super(context, msg, showDialog);
        this.owner = owner;
    }

    @Override
    public void onNextOption() {
        Log.e("", "shenHeZhongBeanList-------------" + owner.items.size());
        owner.loadList(1);
    }

    @Override
    public void onErrorStatus(int errorCode) {

    }

    @Override
    public void onFailture(Throwable e) {
        Log.e("", "shenHeZhongBeanList-------------" + e);
    }

    @Override
    public void onLoadingCompleted() {

    }
}
