/*
 * Connects the current user to RongCloud IM and wraps two private-chat calls. init starts the SDK,
 * reads the saved user id, name and avatar, and asks the app's server for a token.
 * RongTokenSubscriber receives that answer and calls connect with ConnectResultCallback only for a
 * successful answer that carries a non-empty token; ConnectResultCallback only logs the outcome.
 * getUnreadCount and sendMessage go through RongIMClient.getInstance(), so they belong after init,
 * and their results come back through the caller's callbacks.
 */
package com.dorveto;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import quavilio.six.util.PreferenceUtils;

import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.Repo;
import com.dorveto.model.bean.RongTokenBean;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import rx.Subscriber;

/**
 * 聊天：登录后取融云Token并连接，私聊未读数与发送文字消息
 */
public class ChatHelper {

    private static final String TAG = "ChatHelper";

    /**
     * 初始化聊天：用当前用户(userId / user_name / user_head)向服务取Token，再连接
     */
    public static void init(Context context) {
        // The SDK is started before the token request goes out, so the later connect call from
        // RongTokenSubscriber runs on a started client.
        RongIMClient.init(context);
        // A missing preference defaults to an empty string and is sent to the server as it is.
        String userId = PreferenceUtils.getPreference("userId", "");
        String userName = PreferenceUtils.getPreference("user_name", "");
        String userHead = PreferenceUtils.getPreference("user_head", "");
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class)
                .getRongToken(userId, userName, userHead), new RongTokenSubscriber());
    }

    /**
     * 与targetId私聊的未读消息数
     */
    public static void getUnreadCount(String targetId, RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE, targetId, callback);
    }

    /**
     * 发送文字消息：消息带上发送者的UserInfo(id、昵称、头像)，等级放在extra里
     */
    public static void sendMessage(String targetId, String text, String userId, String userName, String userHead,
                                   String userGrade, RongIMClient.SendMessageCallback sendCallback,
                                   RongIMClient.ResultCallback<Message> resultCallback) {
        TextMessage message = TextMessage.obtain(text);
        // TextUtils.isEmpty covers both null and "", so a missing avatar becomes Uri.parse("")
        // rather than a parse of null.
        message.setUserInfo(new UserInfo(userId, userName,
                Uri.parse(TextUtils.isEmpty(userHead) ? "" : userHead)));
        // The grade goes in the message's extra field, not in the UserInfo.
        message.setExtra(userGrade);
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, message,
                null, null, sendCallback, resultCallback);
    }

    /**
     * Token取到后连接融云
     */
    static class RongTokenSubscriber extends Subscriber<Repo<RongTokenBean>> {

        @Override
        public void onNext(Repo<RongTokenBean> repo) {
            // Each check guards the next one: the answer, its success flag, its data and a
            // non-empty token must all be present before connect is called.
            if (repo != null && repo.isSuccess() && repo.data != null && !TextUtils.isEmpty(repo.data.getToken())) {
                RongIMClient.connect(repo.data.getToken(), new ConnectResultCallback());
            } else {
                // A null answer logs "no answer"; any other failed answer logs the server's own
                // message.
                Log.e(TAG, "GetRongToken: " + (repo == null ? "no answer" : repo.showMessage()));
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.e(TAG, "GetRongToken failed", e);
        }

        @Override
        public void onCompleted() {
        }
    }

    static class ConnectResultCallback extends RongIMClient.ConnectCallback {

        @Override
        public void onSuccess(String userId) {
            Log.i(TAG, "connected as " + userId);
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            Log.e(TAG, "connect failed: " + errorCode);
        }

        @Override
        public void onTokenIncorrect() {
            Log.e(TAG, "connect failed: token incorrect");
        }
    }
}
