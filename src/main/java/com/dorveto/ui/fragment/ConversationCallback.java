package com.dorveto.ui.fragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Conversation callback
 */
class ConversationCallback extends RongIMClient.ResultCallback<Conversation> {
    final FriendMsgFragment owner;

    ConversationCallback(FriendMsgFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onSuccess(Conversation conversation) {
        // A null conversation leaves the current list untouched.
        if (null != conversation) {
            // Cleared first so the list holds only the entry loaded for this conversation.
            owner.friendMsgList.clear();
            owner.loadConversation(conversation);
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
