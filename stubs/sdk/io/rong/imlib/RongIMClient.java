package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Stand-in for the outside RongCloud IM SDK: a working in-process message store. Private
 * conversations are kept per owning user, so a message A sends to B is stored in A's
 * conversation with B and in B's conversation with A (counted unread there), and B sees it with
 * its unread count when B connects later in the same process. A message whose target is the
 * connected user is handed to the receive listener. connect takes a token "<userId>:<anything>"
 * (issued by the app's web service); the connected user is the part before the first ':'.
 * Every callback is delivered on the main thread.
 */
public class RongIMClient {

    public enum ErrorCode {
        NOT_CONNECTED, PARAMETER_ERROR
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        /** The token is not of the form "<userId>:<anything>". */
        public abstract void onTokenIncorrect();
    }

    public static abstract class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);

        public abstract void onError(Integer messageId, ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        /** left: how many received messages are still to come in this batch (always 0 here). */
        boolean onReceived(Message message, int left);
    }

    /** One conversation of one owner: its messages, oldest first, and its unread count. */
    private static class Box {
        final List<Message> messages = new ArrayList<>();
        int unread;
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Object LOCK = new Object();
    /** owner user id -> other side's id -> conversation */
    private static final Map<String, Map<String, Box>> BOXES = new HashMap<>();
    private static int nextMessageId = 1;
    private static String currentUserId;
    private static volatile OnReceiveMessageListener receiveListener;
    private static Context appContext;

    private RongIMClient() {
    }

    public static void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static RongIMClient connect(String token, final ConnectCallback callback) {
        int colon = token == null ? -1 : token.indexOf(':');
        if (colon <= 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onTokenIncorrect();
                }
            });
            return INSTANCE;
        }
        final String userId = token.substring(0, colon);
        synchronized (LOCK) {
            currentUserId = userId;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess(userId);
            }
        });
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /**
     * For tests only: stands for another user's device. Stores a message from senderId to the
     * connected user (in both users' conversations, unread for the connected user) and hands it
     * to the receive listener. Returns the connected user's copy.
     */
    public static Message receiveForTest(String senderId, MessageContent content) {
        String me;
        synchronized (LOCK) {
            me = currentUserId;
        }
        if (me == null) {
            throw new IllegalStateException("no user is connected");
        }
        return store(Conversation.ConversationType.PRIVATE, senderId, me, content)[1];
    }

    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (LOCK) {
            if (currentUserId == null) {
                fail(callback, ErrorCode.NOT_CONNECTED);
                return;
            }
            Box box = box(currentUserId, targetId, false);
            if (box != null) {
                for (int i = box.messages.size() - 1; i >= 0 && result.size() < count; i--) {
                    result.add(box.messages.get(i));
                }
            }
        }
        succeed(callback, result);
    }

    public void getConversation(Conversation.ConversationType type, String targetId,
                                ResultCallback<Conversation> callback) {
        Conversation result;
        synchronized (LOCK) {
            if (currentUserId == null) {
                fail(callback, ErrorCode.NOT_CONNECTED);
                return;
            }
            result = snapshot(targetId, box(currentUserId, targetId, false));
        }
        succeed(callback, result);
    }

    /** The connected user's conversations, newest first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        List<Conversation> result = new ArrayList<>();
        synchronized (LOCK) {
            if (currentUserId == null) {
                fail(callback, ErrorCode.NOT_CONNECTED);
                return;
            }
            final Map<String, Box> mine = BOXES.get(currentUserId);
            if (mine != null) {
                List<String> targets = new ArrayList<>(mine.keySet());
                Collections.sort(targets, new Comparator<String>() {
                    @Override
                    public int compare(String a, String b) {
                        return Integer.compare(latestId(mine.get(b)), latestId(mine.get(a)));
                    }
                });
                for (String target : targets) {
                    Conversation conversation = snapshot(target, mine.get(target));
                    if (conversation != null) {
                        result.add(conversation);
                    }
                }
            }
        }
        succeed(callback, result);
    }

    /** Removes the conversation and its messages; answers whether there was one. */
    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (LOCK) {
            if (currentUserId == null) {
                fail(callback, ErrorCode.NOT_CONNECTED);
                return;
            }
            Map<String, Box> mine = BOXES.get(currentUserId);
            removed = mine != null && mine.remove(targetId) != null;
        }
        succeed(callback, removed);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        boolean found;
        synchronized (LOCK) {
            if (currentUserId == null) {
                fail(callback, ErrorCode.NOT_CONNECTED);
                return;
            }
            Box box = box(currentUserId, targetId, false);
            found = box != null;
            if (found) {
                box.unread = 0;
            }
        }
        succeed(callback, found);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId,
                               ResultCallback<Integer> callback) {
        int count;
        synchronized (LOCK) {
            if (currentUserId == null) {
                fail(callback, ErrorCode.NOT_CONNECTED);
                return;
            }
            Box box = box(currentUserId, targetId, false);
            count = box == null ? 0 : box.unread;
        }
        succeed(callback, count);
    }

    /** Sets the status of one of the connected user's messages; answers whether it was found. */
    public void setMessageSentStatus(int messageId, Message.SentStatus status, ResultCallback<Boolean> callback) {
        boolean found = false;
        synchronized (LOCK) {
            if (currentUserId == null) {
                fail(callback, ErrorCode.NOT_CONNECTED);
                return;
            }
            Map<String, Box> mine = BOXES.get(currentUserId);
            if (mine != null) {
                for (Box box : mine.values()) {
                    for (Message message : box.messages) {
                        if (message.getMessageId() == messageId) {
                            message.setSentStatus(status);
                            found = true;
                        }
                    }
                }
            }
        }
        succeed(callback, found);
    }

    /**
     * Stores the message from the connected user to targetId (pushContent and pushData are not
     * used: there is no push here), then answers resultCallback with the sender's copy and
     * sendCallback with its id.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, final SendMessageCallback sendCallback,
                            final ResultCallback<Message> resultCallback) {
        String me;
        synchronized (LOCK) {
            me = currentUserId;
        }
        final ErrorCode error = me == null ? ErrorCode.NOT_CONNECTED
                : (targetId == null || targetId.length() == 0 || content == null) ? ErrorCode.PARAMETER_ERROR : null;
        if (error != null) {
            fail(resultCallback, error);
            post(new Runnable() {
                @Override
                public void run() {
                    if (sendCallback != null) sendCallback.onError(0, error);
                }
            });
            return;
        }
        final Message sent = store(type, me, targetId, content)[0];
        succeed(resultCallback, sent);
        post(new Runnable() {
            @Override
            public void run() {
                if (sendCallback != null) sendCallback.onSuccess(sent.getMessageId());
            }
        });
    }

    /**
     * Stores a message from one user to another in both users' conversations (once when they are
     * the same user) and delivers the receiver's copy when the receiver is connected. Returns
     * {sender's copy, receiver's copy}.
     */
    private static Message[] store(Conversation.ConversationType type, String from, String to, MessageContent content) {
        final Message sent;
        final Message received;
        final boolean deliver;
        synchronized (LOCK) {
            long now = System.currentTimeMillis();
            sent = new Message(nextMessageId++, type, to, from, content, now, Message.SentStatus.SENT);
            box(from, to, true).messages.add(sent);
            if (from.equals(to)) {
                return new Message[]{sent, sent};
            }
            received = new Message(nextMessageId++, type, from, from, content, now, Message.SentStatus.RECEIVED);
            Box box = box(to, from, true);
            box.messages.add(received);
            box.unread++;
            deliver = to.equals(currentUserId);
        }
        if (deliver) {
            post(new Runnable() {
                @Override
                public void run() {
                    OnReceiveMessageListener listener = receiveListener;
                    if (listener != null) {
                        listener.onReceived(received, 0);
                    }
                }
            });
        }
        return new Message[]{sent, received};
    }

    private static Box box(String owner, String target, boolean create) {
        Map<String, Box> boxes = BOXES.get(owner);
        if (boxes == null) {
            if (!create) return null;
            boxes = new HashMap<>();
            BOXES.put(owner, boxes);
        }
        Box box = boxes.get(target);
        if (box == null && create) {
            box = new Box();
            boxes.put(target, box);
        }
        return box;
    }

    private static int latestId(Box box) {
        return box.messages.isEmpty() ? 0 : box.messages.get(box.messages.size() - 1).getMessageId();
    }

    private static Conversation snapshot(String target, Box box) {
        if (box == null || box.messages.isEmpty()) {
            return null;
        }
        Message latest = box.messages.get(box.messages.size() - 1);
        return new Conversation(latest.getConversationType(), target, latest.getContent(), latest.getTime(), box.unread);
    }

    private static <T> void succeed(final ResultCallback<T> callback, final T value) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess(value);
            }
        });
    }

    private static void fail(final ResultCallback<?> callback, final ErrorCode error) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onError(error);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
