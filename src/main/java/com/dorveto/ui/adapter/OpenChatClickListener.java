/*
 * Opens the chat screen for one friend row. It asks RongIMClient to clear that private
 * conversation's unread status. Then, without waiting for FriendClearUnreadCallback, it passes the
 * friend's id, the avatar, and the adapter's swipeCount as the unread message count to
 * ActivityNavigator.openChatActivity.
 */
package com.dorveto.ui.adapter;

import android.view.View;

import quavilio.six.base.BaseActivity;

import com.dorveto.model.bean.FriendMsgBean;
import com.dorveto.ui.navigation.ActivityNavigator;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;

class OpenChatClickListener implements View.OnClickListener {
    final FriendAdapter adapter;
    final FriendMsgBean friend;
    final FriendAdapter.FriendViewHolder holder;

    OpenChatClickListener(FriendAdapter adapter, FriendMsgBean friend, FriendAdapter.FriendViewHolder holder) {
        this.adapter = adapter;
        this.friend = friend;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(
            Conversation.ConversationType.PRIVATE, friend.getFriendId(), new FriendClearUnreadCallback(this));
        HashMap<String, Object> data = new HashMap<>();
        data.put("chat_target_id", friend.getFriendId());
        data.put("chat_target_head", friend.getFriendHeader());
        data.put("chat_unread_msgcount", adapter.swipeCount);
        // adapter.context must be a BaseActivity, or this cast fails.
        ActivityNavigator.openChatActivity((BaseActivity) adapter.context, data, false);
    }
}
