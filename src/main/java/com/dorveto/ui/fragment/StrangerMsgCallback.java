/*
 * Request callback tied to one conversation of StrangerMsgFragment. Only onErrorStatus does
 * anything: it builds a FriendMsgBean from the conversation's received time, target id and latest
 * TextMessage. It then appends the bean to the fragment's messages, refreshes the adapter and
 * scrolls to the last row.
 */
package com.dorveto.ui.fragment;

import quavilio.six.base.BaseFragment;

import com.dorveto.api.net.RequestSubscriber;
import com.dorveto.model.bean.FriendMsgBean;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

class StrangerMsgCallback extends RequestSubscriber {
    final StrangerMsgFragment fragment;
    final Conversation conversation;

    StrangerMsgCallback(StrangerMsgFragment fragment, BaseFragment baseFragment, boolean isShowLoading, Conversation conversation) {
        super(baseFragment, isShowLoading);
        this.fragment = fragment;
        this.conversation = conversation;
    }

    @Override
    public void onNextOption() {

    }

    @Override
    public void onErrorStatus(int status) {
        FriendMsgBean bean = new FriendMsgBean();
        bean.setMsgReceiverTime(conversation.getReceivedTime());
        bean.setFriendId(conversation.getTargetId());
        // instanceof is false for null, so a conversation whose latest message is missing or is
        // not text adds no row.
        if (conversation.getLatestMessage() instanceof TextMessage) {
            TextMessage mgs = (TextMessage) conversation.getLatestMessage();
            if (mgs != null) {
                UserInfo friends = mgs.getUserInfo();
                // Without sender info the bean is still added, carrying only the time and friend
                // id; the friend flag, name, level and content stay unset.
                if (friends != null) {
                    bean.setFriend(false);
                    if (friends.getPortraitUri() != null) {
                        bean.setFriendHeader(friends.getPortraitUri().toString());
                    }
                    bean.setFriendName(friends.getName());
                    bean.setFriendLevel(mgs.getExtra());
                    bean.setMsgContent(mgs.getContent());
                }
                fragment.messages.add(bean);
                fragment.adapter.notifyDataSetChanged();
                // Scrolls to the last adapter row, where the bean just appended to messages sits.
                fragment.recyclerView.scrollToPosition(fragment.adapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public void onLoadingCompleted() {

    }

    @Override
    public void onException(Throwable e) {

    }
}
