/*
 * Receives the conversation list from RongIMClient for StrangerMsgFragment. It empties messages
 * and notifies the adapter at once, then asks the fragment to request stranger info for each
 * conversation. A null list leaves the messages and the view as they were.
 */
package com.dorveto.ui.fragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

class StrangerConversationCallback extends RongIMClient.ResultCallback<List<Conversation>> {
    final StrangerMsgFragment fragment;

    StrangerConversationCallback(StrangerMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Conversation> conversations) {
        if (null != conversations) {
            fragment.messages.clear();
            fragment.adapter.notifyDataSetChanged();
            for (Conversation conversation : conversations) {
                fragment.requestStrangerInfo(conversation);
            }

        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
