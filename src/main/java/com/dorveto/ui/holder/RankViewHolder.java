/*
 * Caches the views of one ranking row: avatar, id number, user name, grade badge and sell-money
 * figure.
 */
package com.dorveto.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.ui.widget.AnchorGradeTextView;

public class RankViewHolder extends RecyclerView.ViewHolder {

    public SimpleDraweeView avatar;
    public TextView idNumView;
    public TextView userNameView;
    public AnchorGradeTextView gradeView;
    public TextView sellMoneyView;

    /**
     * Lookups run once per inflated row; when RecyclerView recycles the holder for another
     * position, binding code overwrites these same views instead of searching again.
     */
    public RankViewHolder(View itemView) {
        super(itemView);

        avatar = (SimpleDraweeView) itemView.findViewById(R.id.fresco_simdraw_rank_header);
        idNumView = (TextView) itemView.findViewById(R.id.text_rank_idnum);
        userNameView = (TextView) itemView.findViewById(R.id.tv_rank_username);
        gradeView = (AnchorGradeTextView) itemView.findViewById(R.id.text_rank_grade);
        sellMoneyView = (TextView) itemView.findViewById(R.id.text_rank_sell_money);

    }
}
