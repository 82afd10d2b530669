/*
 * Caches the message text and avatar of the other-side chat bubble; SelfMessageViewHolder has the
 * same shape with its own ids, so the two can be inflated from separate layouts.
 */
package com.dorveto.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;

public class OtherMessageViewHolder extends RecyclerView.ViewHolder {
    public TextView messageView;
    public SimpleDraweeView avatar;
    public OtherMessageViewHolder(View itemView) {
        super(itemView);
        messageView = (TextView) itemView.findViewById(R.id.text_other_message);
        avatar = (SimpleDraweeView) itemView.findViewById(R.id.simple_draw_other_header);
    }
}
