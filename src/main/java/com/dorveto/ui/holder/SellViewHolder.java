/*
 * Caches the views of one listing row in the selling stage: date, avatar, unit, fire value, grade,
 * area, tag, want-to-meet count and function text. The fields are final and found once, so each
 * bind reuses the same lookups.
 */
package com.dorveto.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.ui.widget.AnchorGradeTextView;

public class SellViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateText;
    public final SimpleDraweeView headView;
    public final TextView unitText;
    public final TextView fireValueText;
    public final AnchorGradeTextView levelText;
    public final TextView areaText;
    /**
     * Typed as Button, unlike the tag in ReviewViewHolder. The layout must therefore place a
     * Button or a subclass here, or this cast throws ClassCastException.
     */
    public final Button tagButton;
    public final TextView wantMeetNumberText;
    public final TextView functionText;

    /**
     * All ids end in "_jinxingzhong_sell", so this holder works only with the layout that declares
     * them.
     */
    public SellViewHolder(View itemView) {
        super(itemView);
        dateText = (TextView) itemView.findViewById(R.id.tv_date_jinxingzhong_sell);
        headView = (SimpleDraweeView) itemView.findViewById(R.id.fresco_normal_personal_head_view_jinxingzhong_sell);
        unitText = (TextView) itemView.findViewById(R.id.tv_miji_danwei_jinxingzhong_sell);
        fireValueText = (TextView) itemView.findViewById(R.id.tv_fire_hot_data_jinxingzhong_sell);
        levelText  = (AnchorGradeTextView) itemView.findViewById(R.id.tv_miji_level_jinxingzhong_sell);
        areaText = (TextView) itemView.findViewById(R.id.tv_miji_area_jinxingzhong_sell);
        tagButton = (Button) itemView.findViewById(R.id.btn_miji_tag_jinxingzhong_sell);
        wantMeetNumberText = (TextView) itemView.findViewById(R.id.tv_people_want_meet_number_jinxingzhong_sell);
        functionText  = (TextView) itemView.findViewById(R.id.tv_miji_gongneng_jinxingzhong_sell);
    }
}
