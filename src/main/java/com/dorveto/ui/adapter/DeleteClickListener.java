package com.dorveto.ui.adapter;

import android.view.View;

import com.dorveto.R;
import com.dorveto.model.bean.FriendMsgBean;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

class DeleteClickListener implements View.OnClickListener {
    final StrangerAdapter adapter;

    DeleteClickListener(StrangerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.bt_delete) {
            adapter.closeOpenLayouts();
            Integer position = (Integer) v.getTag();
            FriendMsgBean stranger = (FriendMsgBean) adapter.strangers.get(position);
            String userid = stranger.getFriendId();
            RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, userid, new RemoveConversationCallback(this, position));
        }
    }

}
