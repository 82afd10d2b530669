package com.dorveto.ui.adapter;

import io.rong.imlib.RongIMClient;

class RemoveConversationCallback extends RongIMClient.ResultCallback<Boolean> {
    final DeleteClickListener owner;
    final Integer tag;

    RemoveConversationCallback(DeleteClickListener owner, Integer tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        removeItemAt(aBoolean);
    }

    public void removeItemAt(Boolean result) {
        owner.adapter.strangers.remove(tag.intValue());
        owner.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
