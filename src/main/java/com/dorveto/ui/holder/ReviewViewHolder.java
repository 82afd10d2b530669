/*
 * Caches the views of one listing row that has reached a finished stage: container, avatar, date,
 * unit, fire value, grade, area, function text, tag and a count of people who want to meet. All
 * fields are final and set once here, so a holder always points at the same row's views.
 */
package com.dorveto.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.ui.widget.AnchorGradeTextView;

public class ReviewViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout container;
    public final SimpleDraweeView headView;
    public final TextView dateText;
    public final TextView unitText;
    public final TextView fireValueText;
    public final AnchorGradeTextView levelText;
    public final TextView areaText;
    public final TextView functionText;
    public final TextView tagText;
    public final TextView wantMeetNumberText;

    public ReviewViewHolder(View itemView) {
        super(itemView);
        // The row's outer container, which an adapter can use to style or click the whole item.
        container = (RelativeLayout) itemView.findViewById(R.id.rl_miji_neirong_jingguo);
        headView = (SimpleDraweeView) itemView.findViewById(R.id.sd_normal_personal_head_view_jingguo);
        dateText = (TextView) itemView.findViewById(R.id.tv_date_jingguo);
        unitText = (TextView) itemView.findViewById(R.id.tv_miji_danwei_jingguo);
        fireValueText = (TextView) itemView.findViewById(R.id.tv_fire_hot_data_jingguo);
        levelText  = (AnchorGradeTextView) itemView.findViewById(R.id.tv_miji_level_jingguo);
        wantMeetNumberText = (TextView) itemView.findViewById(R.id.tv_people_want_meet_number_jingguo);
        areaText = (TextView) itemView.findViewById(R.id.tv_miji_area_jingguo);
        functionText  = (TextView) itemView.findViewById(R.id.tv_miji_gongneng_1);
        // The id carries a "btn_" prefix but is held as a TextView. A Button is a TextView
        // subclass, so the cast succeeds for either type.
        tagText = (TextView) itemView.findViewById(R.id.btn_miji_tag_jingguo);
    }
}
