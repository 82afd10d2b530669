/*
 * Caches the message text and avatar of the self-side chat bubble, mirroring
 * OtherMessageViewHolder with the text_self_message and simple_draw_self_header ids.
 */
package com.dorveto.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;

public class SelfMessageViewHolder extends RecyclerView.ViewHolder {
    public TextView messageView;
    public SimpleDraweeView avatar;
    public SelfMessageViewHolder(View itemView) {
        super(itemView);
        messageView = (TextView) itemView.findViewById(R.id.text_self_message);
        avatar = (SimpleDraweeView) itemView.findViewById(R.id.simple_draw_self_header);
    }
}
