package io.rong.imlib.model;

/*
 * Stand-in for the outside RongCloud IM SDK: one stored message of a conversation, as the
 * in-process RongIMClient keeps it for the conversation's owner (its id, the other side, the
 * sender, the payload, when it was stored and its sent status).
 */
public class Message {

    public enum SentStatus {
        SENT, RECEIVED, READ
    }

    private final int messageId;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderUserId;
    private final MessageContent content;
    private final long time;
    private SentStatus sentStatus;

    public Message(int messageId, Conversation.ConversationType conversationType, String targetId,
                   String senderUserId, MessageContent content, long time, SentStatus sentStatus) {
        this.messageId = messageId;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.content = content;
        this.time = time;
        this.sentStatus = sentStatus;
    }

    public int getMessageId() {
        return messageId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public MessageContent getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }
}
