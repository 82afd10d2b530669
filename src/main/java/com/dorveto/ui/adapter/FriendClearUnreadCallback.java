package com.dorveto.ui.adapter;

import android.view.View;

import io.rong.imlib.RongIMClient;

/**
 * After a conversation's unread messages are cleared, hides the unread badge on the row held by
 * the OpenChatClickListener. The badge is hidden whatever Boolean arrives, and an error leaves it
 * shown.
 */
class FriendClearUnreadCallback extends RongIMClient.ResultCallback {
    final OpenChatClickListener listener;

    FriendClearUnreadCallback(OpenChatClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object success) {
        hideBadge((Boolean) success);
    }

    public void hideBadge(Boolean success) {
        listener.holder.pointView.setVisibility(View.GONE);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
