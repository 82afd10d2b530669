/*
 * Caches the views of one review-detail row: nine content views resolved through the _shenhezhong
 * ids, and eleven numbered controls found by tv_N and btn_N ids.
 */
package com.dorveto.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.ui.widget.AnchorGradeTextView;

/**
 * Repeats the _shenhezhong lookups of ShenHeZhongViewHolder and adds eleven numbered controls, so both
 * holders stay tied to the same ids.
 */
public class ReviewDetailViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateView;
    public final SimpleDraweeView avatar;
    public final TextView unitView;
    public final TextView fireHotDataView;
    public final AnchorGradeTextView levelView;
    public final TextView areaView;
    public final Button tagButton;
    public final TextView meetNumberView;
    public final TextView featureView;

    // 以下视图按布局中 tv_N / btn_N 的编号对应
    public final TextView counterView0;
    /**
     * The field kinds follow the layout: positions 1 to 5 and 9 are Buttons, while 0, 6, 7, 8 and
     * 10 are TextViews, so changing a widget's kind in the layout means changing the matching
     * field type and cast.
     */
    public final Button counterButton1;
    public final Button counterButton2;
    public final Button counterButton3;
    public final Button counterButton4;
    public final Button counterButton5;
    public final TextView counterView6;
    public final TextView counterView7;
    public final TextView counterView8;
    public final Button counterButton9;
    public final TextView counterView10;

    /**
     * All twenty fields are final and assigned here, so each is fixed for the life of the holder;
     * an id missing from the layout yields a null field rather than an error at construction.
     */
    public ReviewDetailViewHolder(View itemView) {
        super(itemView);

        dateView = (TextView) itemView.findViewById(R.id.tv_date_shenhezhong);
        avatar = (SimpleDraweeView) itemView.findViewById(R.id.fresco_normal_personal_head_view_shenhezhong);
        unitView = (TextView) itemView.findViewById(R.id.tv_miji_danwei_shenhezhong);
        fireHotDataView = (TextView) itemView.findViewById(R.id.tv_fire_hot_data_shenhezhong);
        levelView = (AnchorGradeTextView) itemView.findViewById(R.id.tv_miji_level_shenhezhong);
        areaView = (TextView) itemView.findViewById(R.id.tv_miji_area_shenhezhong);
        // tagButton is cast to Button, whereas ContentViewHolder reads its tag as a plain
        // TextView, so the _shenhezhong layout must hold a Button or subclass at this id.
        tagButton = (Button) itemView.findViewById(R.id.btn_miji_tag_shenhezhong);
        meetNumberView = (TextView) itemView.findViewById(R.id.tv_people_want_meet_number_shenhezhong);
        featureView = (TextView) itemView.findViewById(R.id.tv_miji_gongneng_shenhezhong);

        // Each counter id is looked up by its literal number, so counterButton9 reads btn_9 and
        // counterView10 reads tv_10; renumbering a view in the layout requires renaming both the
        // id reference and the field to keep them aligned.
        counterView0 = (TextView) itemView.findViewById(R.id.tv_0);
        counterButton1 = (Button) itemView.findViewById(R.id.btn_1);
        counterButton2 = (Button) itemView.findViewById(R.id.btn_2);
        counterButton3 = (Button) itemView.findViewById(R.id.btn_3);
        counterButton4 = (Button) itemView.findViewById(R.id.btn_4);
        counterButton5 = (Button) itemView.findViewById(R.id.btn_5);
        counterView6 = (TextView) itemView.findViewById(R.id.tv_6);
        counterView7 = (TextView) itemView.findViewById(R.id.tv_7);
        counterView8 = (TextView) itemView.findViewById(R.id.tv_8);
        counterButton9 = (Button) itemView.findViewById(R.id.btn_9);
        counterView10 =  (TextView) itemView.findViewById(R.id.tv_10);
    }
}
