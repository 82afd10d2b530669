package com.dorveto.ui.adapter;

import android.view.View;

import io.rong.imlib.RongIMClient;

class ClearUnreadCallback extends RongIMClient.ResultCallback<Boolean> {
    final ChatClickListener owner;

    ClearUnreadCallback(ChatClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        hideUnreadBadge(aBoolean);
    }

    public void hideUnreadBadge(Boolean result) {
        owner.holder.pointView.setVisibility(View.GONE);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
