/*
 * After a text message is sent, clears the input box and appends the sent text as an own-side row.
 * The row has type "1", the user's avatar and the message id. The view then scrolls to that row.
 * Send errors change nothing.
 */
package com.dorveto.ui.activity;

import com.dorveto.model.bean.ChatBean;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

class ChatSendCallback extends RongIMClient.ResultCallback<Message> {
    ChatSendCallback(ChatActivity a) {
        activity = a;
    }

    final ChatActivity activity;

    @Override
    public void onSuccess(Message message) {
        activity.chatInput.setText("");
        // The sent content must be a TextMessage, or this cast fails.
        TextMessage textMessage = (TextMessage) message.getContent();
        ChatBean chatBean = new ChatBean();
        chatBean.setMessageId(message.getMessageId());
        chatBean.setTargetHeader(activity.userHead);
        chatBean.setChatContent(textMessage.getContent());
        chatBean.setChatType("1");
        activity.messages.add(chatBean);
        // getItemCount() is read after the add, so both calls receive the position computed from the
        // grown list.
        activity.adapter.notifyItemInserted(activity.adapter.getItemCount() - 1);
        activity.recyclerView.scrollToPosition(activity.adapter.getItemCount() - 1);
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
    }
}
