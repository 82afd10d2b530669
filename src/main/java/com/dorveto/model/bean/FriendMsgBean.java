/*
 * Serializable record of friend id, name, header and level Strings, a boolean flag, a long receive
 * time and message text, all behind plain accessors. The fields declared after the first methods
 * are ordinary instance fields, since declaration order has no effect on behaviour.
 */
package com.dorveto.model.bean;

import java.io.Serializable;

public class FriendMsgBean implements Serializable {

    private String friendId;

    /**
     * The isFriend and setFriend pair forms a boolean bean property named friend, not isFriend,
     * for JavaBeans-based tools.
     */
    public boolean isFriend() {
        return isFriend;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    private boolean isFriend;
    private String friendName;
    private String friendHeader;
    private String friendLevel;
    /**
     * Reads 0 until setMsgReceiverTime is called.
     */
    private long msgReceiverTime;
    private String msgContent;

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public String getFriendHeader() {
        return friendHeader;
    }

    public void setFriendHeader(String friendHeader) {
        this.friendHeader = friendHeader;
    }

    public String getFriendLevel() {
        return friendLevel;
    }

    public void setFriendLevel(String friendLevel) {
        this.friendLevel = friendLevel;
    }

    public long getMsgReceiverTime() {
        return msgReceiverTime;
    }

    public void setMsgReceiverTime( long msgReceiverTime) {
        this.msgReceiverTime = msgReceiverTime;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
}
