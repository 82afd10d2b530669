/*
 * Caches the views of one row that shows a member icon, avatar, name, grade, description, fire
 * value and fan count. The row also has two buttons, one for status and one to cancel a follow.
 * All nine views are looked up once at construction for reuse on every bind.
 */
package com.dorveto.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.ui.widget.AnchorGradeTextView;

public class CenterViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView head;
    public ImageView memberIcon;
    public TextView nameText;
    public AnchorGradeTextView levelText;
    public TextView desText;
    public TextView fireValueText;
    public TextView fansText;
    public Button statusButton;
    public Button cancelFocusButton;

    /**
     * findViewById returns null for an id missing from the inflated layout. The null is stored
     * without complaint and only throws when the adapter uses that field.
     */
    public CenterViewHolder(View itemView) {
        super(itemView);
        head = (SimpleDraweeView) itemView.findViewById(R.id.frsco_draw_center_head);
        // A plain ImageView rather than a Drawee view, so it is set from a local drawable or
        // bitmap, not loaded by Fresco from a URL.
        memberIcon = (ImageView) itemView.findViewById(R.id.iv_xiaoduigou_menber);
        nameText = (TextView) itemView.findViewById(R.id.text_center_name);
        levelText = (AnchorGradeTextView) itemView.findViewById(R.id.text_center_level);
        desText = (TextView) itemView.findViewById(R.id.text_center_des);
        fireValueText = (TextView) itemView.findViewById(R.id.text_center_firevalue);
        fansText = (TextView) itemView.findViewById(R.id.text_center_fans);
        statusButton = (Button) itemView.findViewById(R.id.btn_center_states);
        cancelFocusButton = (Button) itemView.findViewById(R.id.btn_cancel_focus);

    }
}
