/*
 * Shows a chat conversation as a RecyclerView list and picks a layout for each message from its
 * chat type. Type "2" gets the other-party layout, "1" the own-message layout, and any other value
 * a blank fallback row. Binding copies the avatar and text into the holder, showing null or empty
 * values as empty text. It then asks RongIMClient to mark that message as read, handing the result
 * to ReadStatusCallback.
 */
package com.dorveto.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.model.bean.ChatBean;
import com.dorveto.ui.holder.OtherMessageViewHolder;
import com.dorveto.ui.holder.SelfMessageViewHolder;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ChatBean> chatList;

    /**
     * View type codes, returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final int otherType = 0;
    private final int selfType = 1;
    private final int unknownType = 2;

    public ChatAdapter(BaseActivity context, List<ChatBean> chatList) {
        super();
        this.context = context;
        this.chatList = chatList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        
        if (viewType == otherType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_other_message, parent, false);
            holder = new OtherMessageViewHolder(view);
        } else if (viewType == selfType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_self_message, parent, false);
            holder = new SelfMessageViewHolder(view);
        } else {
            // Unknown chat types get a plain View, so nothing is inflated and the row stays blank.
            holder = new ChatFallbackHolder(this, new View(context));
        }
        
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatBean chatItem = chatList.get(position);

        if (holder instanceof OtherMessageViewHolder) {
            OtherMessageViewHolder otherHolder = (OtherMessageViewHolder) holder;
            otherHolder.avatar.setImageURI(Uri.parse(TextUtils.isEmpty(chatItem.getTargetHeader()) ? "" : chatItem.getTargetHeader()));
            otherHolder.messageView.setText(TextUtils.isEmpty(chatItem.getChatContent()) ? "" : chatItem.getChatContent());
        } else if (holder instanceof SelfMessageViewHolder) {
            SelfMessageViewHolder selfHolder = (SelfMessageViewHolder) holder;
            selfHolder.avatar.setImageURI(Uri.parse(TextUtils.isEmpty(chatItem.getTargetHeader()) ? "" : chatItem.getTargetHeader()));
            selfHolder.messageView.setText(TextUtils.isEmpty(chatItem.getChatContent()) ? "" : chatItem.getChatContent());
        }
        
        // Runs for every bound row, fallback rows included, and again each time a row is rebound
        // while scrolling, so the same message can be marked read more than once.
        RongIMClient.getInstance().setMessageSentStatus(chatItem.getMessageId(), Message.SentStatus.READ, new ReadStatusCallback(this));
    }

    @Override
    public int getItemViewType(int position) {
        ChatBean chatItem = chatList.get(position);
        // TextUtils.equals accepts a null chat type, which falls through to unknownType.
        return TextUtils.equals("2", chatItem.getChatType()) ? otherType 
             : TextUtils.equals("1", chatItem.getChatType()) ? selfType 
             : unknownType;
    }

    @Override
    public int getItemCount() {
        return chatList.size();
    }
}
