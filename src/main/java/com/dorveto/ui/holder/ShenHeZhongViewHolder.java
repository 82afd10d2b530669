/*
 * Caches the views of one row from the _shenhezhong layout: the same nine content views
 * ReviewDetailViewHolder resolves, plus close, open and delete action texts. All are final and
 * bound once per inflated row.
 */
package com.dorveto.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.ui.widget.AnchorGradeTextView;

public class ShenHeZhongViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateView;
    public final SimpleDraweeView avatar;
    public final TextView unitView;
    public final TextView fireHotDataView;
    public final AnchorGradeTextView levelView;
    public final TextView areaView;
    public final Button tagButton;
    public final TextView meetNumberView;
    public final TextView featureView;
    public final TextView closeView;
    public final TextView openView;
    public final TextView deleteView;

    public ShenHeZhongViewHolder(View itemView) {
        super(itemView);

        // These nine lookups match ReviewDetailViewHolder's line for line, so an id rename in the
        // shared layout must be applied to both holders, or the stale holder gets null fields.
        dateView = (TextView) itemView.findViewById(R.id.tv_date_shenhezhong);
        avatar = (SimpleDraweeView) itemView.findViewById(R.id.fresco_normal_personal_head_view_shenhezhong);
        unitView = (TextView) itemView.findViewById(R.id.tv_miji_danwei_shenhezhong);
        fireHotDataView = (TextView) itemView.findViewById(R.id.tv_fire_hot_data_shenhezhong);
        levelView = (AnchorGradeTextView) itemView.findViewById(R.id.tv_miji_level_shenhezhong);
        areaView = (TextView) itemView.findViewById(R.id.tv_miji_area_shenhezhong);
        tagButton = (Button) itemView.findViewById(R.id.btn_miji_tag_shenhezhong);
        meetNumberView = (TextView) itemView.findViewById(R.id.tv_people_want_meet_number_shenhezhong);
        featureView = (TextView) itemView.findViewById(R.id.tv_miji_gongneng_shenhezhong);

        // The action ids tv_close, tv_open and tv_delete carry no _shenhezhong suffix; they are
        // resolved only within this row's itemView, so they can coexist with same-named ids in
        // other layouts.
        closeView = (TextView) itemView.findViewById(R.id.tv_close);
        openView = (TextView) itemView.findViewById(R.id.tv_open);
        deleteView = (TextView) itemView.findViewById(R.id.tv_delete);
    }
}
