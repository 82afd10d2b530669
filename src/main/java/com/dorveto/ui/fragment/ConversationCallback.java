package com.dorveto.ui.fragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * Conversation callback
 */
class ConversationCallback extends RongIMClient.ResultCallback<List<Conversation>> {
    final FriendMsgFragment owner;

    ConversationCallback(FriendMsgFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onSuccess(List<Conversation> conversations) {
        // A null list leaves the current list untouched.
        if (null != conversations) {
            // Cleared first; each conversation's entry is added by its own isFriend request.
            owner.friendMsgList.clear();
            owner.adapter.notifyDataSetChanged();
            for (Conversation conversation : conversations) {
                owner.loadConversation(conversation);
            }
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
