/*
 * Handles the delete button of a FriendAdapter row. It closes open swipe rows, looks up the friend
 * at the position stored in the button's tag, and asks RongIMClient to remove that private
 * conversation. The position is passed on to FriendRemoveConversationCallback.
 */
package com.dorveto.ui.adapter;

import android.view.View;

import com.dorveto.R;
import com.dorveto.model.bean.FriendMsgBean;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

class DeleteConversationListener implements View.OnClickListener {
    final FriendAdapter adapter;

    DeleteConversationListener(FriendAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_delete) {
            adapter.closeOpenLayouts();
            Integer position = (Integer) v.getTag();
            FriendMsgBean friend = (FriendMsgBean) adapter.friends.get(position);
            String friendId = friend.getFriendId();
            RongIMClient.getInstance().removeConversation(
                Conversation.ConversationType.PRIVATE, friendId, new FriendRemoveConversationCallback(this, position));
        }
    }
}
