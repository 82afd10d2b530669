package com.dorveto.ui.adapter;

import android.view.View;

import quavilio.six.base.BaseActivity;

import com.dorveto.model.bean.FriendMsgBean;
import com.dorveto.ui.navigation.ActivityNavigator;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;

class ChatClickListener implements View.OnClickListener {
    final StrangerAdapter adapter;
    final FriendMsgBean friend;
    final StrangerAdapter.StrangerViewHolder holder;

    ChatClickListener(StrangerAdapter adapter, FriendMsgBean friend, StrangerAdapter.StrangerViewHolder holder) {
        this.adapter = adapter;
        this.friend = friend;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, friend.getFriendId(), new ClearUnreadCallback(this));

        HashMap<String, Object> map = new HashMap<>();
        map.put("chat_target_id", friend.getFriendId());
        map.put("chat_target_head", friend.getFriendHeader());
        map.put("chat_unread_msgcount", adapter.swipeCount);

        ActivityNavigator.openChatActivity((BaseActivity) adapter.context, map, false);
    }


}
