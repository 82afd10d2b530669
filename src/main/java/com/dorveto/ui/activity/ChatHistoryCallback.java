/*
 * Turns a batch of stored chat messages into ChatBean rows for ChatActivity. Non-text messages are
 * skipped. A text message whose sender id matches the activity's userId becomes type "1" with the
 * user's avatar; any other becomes type "2" with the target's avatar.
 */
package com.dorveto.ui.activity;

import android.text.TextUtils;

import com.dorveto.model.bean.ChatBean;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.List;

class ChatHistoryCallback extends RongIMClient.ResultCallback<List<Message>> {
    ChatHistoryCallback(ChatActivity a) {
        activity = a;
    }

    final ChatActivity activity;

    @Override
    public void onSuccess(List<Message> messages) {
        if (messages != null) {
            for (Message message : messages) {
                // Only text messages are shown; each must carry user info, as getUserId depends
                // on it.
                if (!(message.getContent() instanceof TextMessage)) {
                    continue;
                }
                TextMessage textMessage = (TextMessage) message.getContent();
                ChatBean chatBean = new ChatBean();
                UserInfo userInfo = textMessage.getUserInfo();
                chatBean.setChatContent(textMessage.getContent());
                if (TextUtils.equals(userInfo.getUserId(), activity.userId)) {
                    chatBean.setTargetHeader(activity.userHead);
                    chatBean.setChatType("1");
                } else {
                    chatBean.setTargetHeader(activity.targetHead);
                    chatBean.setChatType("2");
                }
                // Inserting each row at index 0 reverses the batch: messages A, B, C end up as C,
                // B, A at the top of the list. The adapter is refreshed once for every row added.
                activity.messages.add(0, chatBean);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
    }
}
