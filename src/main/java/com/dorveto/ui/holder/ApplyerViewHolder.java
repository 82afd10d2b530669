/*
 * Caches the views of one applicant row: avatar, name, grade, description, fire value, fan count
 * and the application time shown at text_group_apply_time. They are looked up once, so rebinding a
 * recycled row costs no searches.
 */
package com.dorveto.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.ui.widget.AnchorGradeTextView;

public class ApplyerViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView headView;
    public TextView nameText;
    public AnchorGradeTextView levelText;
    public TextView desText;
    public TextView fireValueText;
    public TextView applyTimeText;
    public TextView fansText;

    public ApplyerViewHolder(View itemView) {
        super(itemView);
        headView = (SimpleDraweeView) itemView.findViewById(R.id.fresco_simdraw_applyer_head);
        nameText = (TextView) itemView.findViewById(R.id.text_applyer_name);
        levelText = (AnchorGradeTextView) itemView.findViewById(R.id.text_applyer_level);
        desText = (TextView) itemView.findViewById(R.id.text_applyer_des);
        // These two ids also appear in AnchorViewHolder. findViewById searches only inside this
        // row's view, so sharing ids across layouts causes no clash.
        fireValueText = (TextView) itemView.findViewById(R.id.text_firevalue_number);
        fansText = (TextView) itemView.findViewById(R.id.text_fans_number);
        applyTimeText = (TextView) itemView.findViewById(R.id.text_group_apply_time);
    }
}
