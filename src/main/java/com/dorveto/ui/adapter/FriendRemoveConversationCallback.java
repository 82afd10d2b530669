/*
 * After a conversation is removed, drops the friend at the saved position from the adapter's
 * friends list and redraws the whole list; an error leaves the list unchanged.
 */
package com.dorveto.ui.adapter;

import io.rong.imlib.RongIMClient;

class FriendRemoveConversationCallback extends RongIMClient.ResultCallback {
    final DeleteConversationListener listener;
    final Integer position;

    FriendRemoveConversationCallback(DeleteConversationListener listener, Integer position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onSuccess(Object success) {
        onRemoved((Boolean) success);
    }

    public void onRemoved(Boolean success) {
        // intValue() selects remove(int index) rather than remove(Object), which would search for
        // an Integer element.
        listener.adapter.friends.remove(position.intValue());
        listener.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
