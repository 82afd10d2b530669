/*
 * Caches the views of one anchor row: avatar, name, grade badge, tag, fire value, fan count and
 * live button. An adapter can then fill them on every recycle without searching the view tree
 * again.
 */
package com.dorveto.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.ui.widget.AnchorGradeTextView;

public class AnchorViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView head;
    public TextView nameText;
    public TextView fireValueText;
    public TextView fansText;
    public TextView tagText;
    public AnchorGradeTextView levelView;
    public Button liveButton;

    public AnchorViewHolder(View itemView) {
        super(itemView);
        head = (SimpleDraweeView) itemView.findViewById(R.id.fresco_simdraw);
        nameText = (TextView) itemView.findViewById(R.id.text_anchor_name);
        // Cast to the project's AnchorGradeTextView, so the layout must declare that custom view
        // under this id.
        levelView = (AnchorGradeTextView) itemView.findViewById(R.id.btn_anchor_level);
        tagText = (TextView) itemView.findViewById(R.id.text_anchor_tag);
        fireValueText = (TextView) itemView.findViewById(R.id.text_firevalue_number);
        fansText = (TextView) itemView.findViewById(R.id.text_fans_number);
        liveButton = (Button) itemView.findViewById(R.id.btn_live_making);
    }
}
