package com.dorveto.ui.activity;

import android.widget.Toast;

import io.rong.imlib.RongIMClient;

/**
 * Send status of a chat message. The sent bubble is added by ChatSendCallback, so success needs
 * nothing more here; a failed send is shown as a toast.
 */
class SendSuccessCallback extends RongIMClient.SendMessageCallback {
    SendSuccessCallback(ChatActivity a) {
        activity = a;
    }

    final ChatActivity activity;

    @Override
    public void onSuccess(Integer messageId) {
    }

    @Override
    public void onError(Integer messageId, RongIMClient.ErrorCode e) {
        activity.showToast("发送失败", Toast.LENGTH_SHORT);
    }
}
