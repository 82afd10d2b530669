/*
 * Builds one FriendMsgBean for a single RongIM conversation after its request succeeds and appends
 * it to FriendMsgFragment's message list. An entry is made only when the latest message is a
 * TextMessage. Each instance serves one conversation, so entries arrive in whatever order the
 * requests finish. After each addition the adapter is refreshed and the list scrolls to the new
 * row.
 */
package com.dorveto.ui.fragment;

import quavilio.six.base.BaseFragment;

import com.dorveto.api.net.RequestSubscriber;
import com.dorveto.model.bean.FriendMsgBean;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * Friend message load callback
 */
class FriendMsgLoadCallback extends RequestSubscriber {
    final FriendMsgFragment owner;
    final Conversation conversation;

    FriendMsgLoadCallback(FriendMsgFragment fragment, BaseFragment baseFragment, boolean showLoading, Conversation conversation) {
        super(baseFragment, showLoading);
        this.owner = fragment;
        this.conversation = conversation;
    }

    /**
     * The receive time and target id are taken from the conversation before its latest message is
     * inspected.
     */
    @Override
    public void onNextOption() {
        FriendMsgBean friendMsgBean = new FriendMsgBean();
        friendMsgBean.setMsgReceiverTime(conversation.getReceivedTime());
        friendMsgBean.setFriendId(conversation.getTargetId());
        if (conversation.getLatestMessage() instanceof TextMessage) {
            TextMessage messageContent = (TextMessage) conversation.getLatestMessage();
            if (null != messageContent) {
                UserInfo userInfo = messageContent.getUserInfo();
                // Without sender user info the bean is still added, but it carries only the time
                // and the target id.
                if (null != userInfo) {
                    // Entries built here are marked as not friends; the name, the level (taken
                    // from the message extra) and the content all come from the message.
                    friendMsgBean.setFriend(false);
                    // The header is set only when userInfo carries a portrait URI.
                    if (null != userInfo.getPortraitUri()) {
                        friendMsgBean.setFriendHeader(userInfo.getPortraitUri().toString());
                    }
                    friendMsgBean.setFriendName(userInfo.getName());
                    friendMsgBean.setFriendLevel(messageContent.getExtra());
                    friendMsgBean.setMsgContent(messageContent.getContent());
                }
                // The new entry goes at the end of the list, which is the row the scroll below
                // targets.
                owner.friendMsgList.add(friendMsgBean);
                owner.adapter.notifyDataSetChanged();
                // Called with one less than owner.adapter.getItemCount().
                owner.recycleView.scrollToPosition(owner.adapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public void onErrorStatus(int errorCode) {
    }

    @Override
    public void onException(Throwable error) {
    }

    @Override
    public void onLoadingCompleted() {
    }
}
