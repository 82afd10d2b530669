package com.dorveto.ui.adapter;

import android.util.Log;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ActionCallback;

class RemoveItemCallback extends ActionCallback {
    final ReviewAdapter owner;
    final int position;

    RemoveItemCallback(ReviewAdapter owner, BaseActivity context, String msg, Boolean showDialog, int position) {
        super(context, msg, showDialog);
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onNextOption() {
        owner.items.remove(position);
        Log.e("", "shenHeZhongBeanList-------------" + owner.items.size());
        owner.notifyDataSetChanged();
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
