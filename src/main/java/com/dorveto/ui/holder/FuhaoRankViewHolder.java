/*
 * Caches the views of one row that shows the top three of a ranking in fixed slots. Each slot has
 * a layout, avatar, name, grade and sent amount. An adapter fills all three slots from one row's
 * binding, so it must handle a list with fewer than three entries itself. All fifteen views are
 * found once, when the holder is built.
 */
package com.dorveto.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.ui.widget.AnchorGradeTextView;

public class FuhaoRankViewHolder extends RecyclerView.ViewHolder{
    /**
     * The slot's container, which an adapter can hide or attach a click to as one unit.
     */
    public LinearLayout rankOneLayout;
    public SimpleDraweeView rankOneHead;
    public TextView rankOneName;
    public AnchorGradeTextView rankOneLevel;
    public TextView rankOneSend;
    public LinearLayout rankTwoLayout;
    public SimpleDraweeView rankTwoHead;
    public TextView rankTwoName;
    public AnchorGradeTextView rankTwoLevel;
    public TextView rankTwoSend;
    public LinearLayout rankThreeLayout;
    public SimpleDraweeView rankThreeHead;
    public TextView rankThreeName;
    public AnchorGradeTextView rankThreeLevel;
    public TextView rankThreeSend;

    /**
     * Every lookup searches inside itemView, so all fifteen ids must belong to the same inflated
     * row layout.
     */
    public FuhaoRankViewHolder(View itemView) {
        super(itemView);
        rankOneLayout = (LinearLayout) itemView.findViewById(R.id.linear_fuhao_rankone);
        rankOneHead = (SimpleDraweeView) itemView.findViewById(R.id.fresco_fuhao_simdrawone);
        rankOneName = (TextView) itemView.findViewById(R.id.text_fuhao_anchorone_name);
        rankOneLevel = (AnchorGradeTextView) itemView.findViewById(R.id.text_fuhao_anchorone_level);
        rankOneSend = (TextView) itemView.findViewById(R.id.text_fuhao_anchorone_send);
        rankTwoLayout = (LinearLayout) itemView.findViewById(R.id.linear_fuhao_ranktwo);
        rankTwoHead = (SimpleDraweeView) itemView.findViewById(R.id.fresco_fuhao_simdrawtwo);
        rankTwoName = (TextView) itemView.findViewById(R.id.text_fuhao_anchortwo_name);
        // Slots two and three use ids ending in "_grade", while slot one uses "_level". Edits to
        // the layout must keep these exact names.
        rankTwoLevel = (AnchorGradeTextView) itemView.findViewById(R.id.text_fuhao_anchortwo_grade);
        rankTwoSend = (TextView) itemView.findViewById(R.id.text_fuhao_anchortwo_send);
        rankThreeLayout = (LinearLayout) itemView.findViewById(R.id.linear_fuhao_rankthree);
        rankThreeHead = (SimpleDraweeView) itemView.findViewById(R.id.fresco_fuhao_simdrawthree);
        rankThreeName = (TextView) itemView.findViewById(R.id.text_fuhao_anchorthree_name);
        rankThreeLevel = (AnchorGradeTextView) itemView.findViewById(R.id.text_fuhao_anchorthree_grade);
        rankThreeSend = (TextView) itemView.findViewById(R.id.text_fuhao_anchorthree_send);

    }
}
