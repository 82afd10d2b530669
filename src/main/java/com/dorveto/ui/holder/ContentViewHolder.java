/*
 * Caches the views of one content row so binding only sets values on views already found:
 * container layout, avatar, date, unit, fire/hot figure, level badge, want-to-meet count, area,
 * feature text and tag.
 */
package com.dorveto.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.ui.widget.AnchorGradeTextView;

public class ContentViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout rowLayout;
    public final SimpleDraweeView avatar;
    public final TextView dateView;
    public final TextView unitView;
    public final TextView fireHotDataView;
    public final AnchorGradeTextView levelView;
    public final TextView meetNumberView;
    public final TextView areaView;
    public final TextView featureView;
    public final TextView tagView;

    public ContentViewHolder(final View itemView) {
        super(itemView);

        // rowLayout is typed RelativeLayout, so the view with this id must be a RelativeLayout or
        // subclass, otherwise the cast throws ClassCastException when the holder is built.
        rowLayout = (RelativeLayout) itemView.findViewById(R.id.rl_miji_neirong_xumei);
        avatar = (SimpleDraweeView) itemView.findViewById(R.id.sd_normal_personal_head_view_xumei);
        dateView = (TextView) itemView.findViewById(R.id.tv_date_xumei);
        unitView = (TextView) itemView.findViewById(R.id.tv_miji_danwei_xumei);
        fireHotDataView = (TextView) itemView.findViewById(R.id.tv_fire_hot_data_xumei);
        levelView = (AnchorGradeTextView) itemView.findViewById(R.id.tv_miji_level_xumei);
        meetNumberView = (TextView) itemView.findViewById(R.id.tv_people_want_meet_number_xumei);
        areaView = (TextView) itemView.findViewById(R.id.tv_miji_area_xumei);
        featureView = (TextView) itemView.findViewById(R.id.tv_miji_gongneng_xumei);
        // The id carries a btn_ prefix but the field is typed TextView; the cast succeeds whether
        // the layout holds a TextView or a Button, since Button extends TextView.
        tagView = (TextView) itemView.findViewById(R.id.btn_miji_tag_xumei);
    }
}
