package io.rong.imlib.model;

/*
 * Stand-in for the outside RongCloud IM SDK: a snapshot of one conversation of the connected
 * user (the other side, the latest message's payload and time, the unread count).
 */
public class Conversation {

    public enum ConversationType {
        PRIVATE
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final MessageContent latestMessage;
    private final long receivedTime;
    private final int unreadMessageCount;

    public Conversation(ConversationType conversationType, String targetId, MessageContent latestMessage,
                        long receivedTime, int unreadMessageCount) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.latestMessage = latestMessage;
        this.receivedTime = receivedTime;
        this.unreadMessageCount = unreadMessageCount;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * The payload of the newest message, sent or received.
     */
    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    /**
     * When the newest message was stored, in milliseconds.
     */
    public long getReceivedTime() {
        return receivedTime;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }
}
