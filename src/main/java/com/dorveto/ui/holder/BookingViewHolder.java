/*
 * Caches the five child views of a booking row: avatar, user name, level badge, content text and
 * time.
 */
package com.dorveto.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.ui.widget.AnchorGradeTextView;

/**
 * 预约的holder
 */
public class BookingViewHolder extends RecyclerView.ViewHolder {

    public final  SimpleDraweeView avatar;
    public  final TextView userNameView;
    public  final AnchorGradeTextView levelView;
    public  final TextView contentView;
    public final TextView timeView;

    /**
     * Each field is final and set exactly once here, so a holder keeps pointing at the views of
     * the row it was created with; a cast throws ClassCastException if the layout uses an
     * incompatible view type for that id.
     */
    public BookingViewHolder(View itemView) {
        super(itemView);

        avatar = (SimpleDraweeView) itemView.findViewById(R.id.iv_lijiyuyue_head_view);
        userNameView = (TextView) itemView.findViewById(R.id.tv_user_name_liji_yuyue);
        levelView = (AnchorGradeTextView) itemView.findViewById(R.id.tv_level_2);
        contentView = (TextView) itemView.findViewById(R.id.tv_user_neirong_lijiyuyue);
        timeView = (TextView) itemView.findViewById(R.id.tv_time_pingjia);
    }
}
