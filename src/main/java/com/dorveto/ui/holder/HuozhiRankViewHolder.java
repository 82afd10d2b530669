/*
 * Caches the views of one row that shows the top three of a heat ranking in fixed slots. Each slot
 * has a layout, avatar, grade, name, intro, fire value and fan count, which makes twenty-one views
 * found once at construction. An adapter fills all three slots in one binding, so a short list
 * needs handling there. The lookups search only this row's view.
 */
package com.dorveto.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.ui.widget.AnchorGradeTextView;

public class HuozhiRankViewHolder extends RecyclerView.ViewHolder{
    /**
     * The slot container, so an adapter can show, hide or click-handle a whole slot at once.
     */
    public LinearLayout rankOneLayout;
    public SimpleDraweeView rankOneHead;
    public AnchorGradeTextView rankOneLevel;
    public TextView rankOneName;
    public TextView rankOneIntro;
    public TextView rankOneFireValue;
    public TextView rankOneFans;
    public LinearLayout rankTwoLayout;
    public SimpleDraweeView rankTwoHead;
    public AnchorGradeTextView rankTwoLevel;
    public TextView rankTwoName;
    public TextView rankTwoIntro;
    public TextView rankTwoFireValue;
    public TextView rankTwoFans;
    public LinearLayout rankThreeLayout;
    public SimpleDraweeView rankThreeHead;
    public AnchorGradeTextView rankThreeLevel;
    public TextView rankThreeName;
    public TextView rankThreeIntro;
    public TextView rankThreeFireValue;
    public TextView rankThreeFans;




    /**
     * Each cast throws ClassCastException if the layout's view type at that id differs, and a
     * missing id leaves a null field.
     */
    public HuozhiRankViewHolder(View itemView) {
        super(itemView);

        rankOneLayout = (LinearLayout) itemView.findViewById(R.id.linear_huozhi_rankone);
        rankOneHead = (SimpleDraweeView) itemView.findViewById(R.id.fresco_huozhi_simdrawone);
        // The grade ids for all three slots lack the "huozhi" part that the other ids carry, so
        // they must match the layout as written.
        rankOneLevel = (AnchorGradeTextView) itemView.findViewById(R.id.text_anchorone_level);
        // The name ids hold a double underscore ("text__huozhi"), which must match the layout
        // exactly.
        rankOneName = (TextView) itemView.findViewById(R.id.text__huozhi_anchorone_name);
        rankOneIntro = (TextView) itemView.findViewById(R.id.text_huozhi_anchorone_intro);
        rankOneFireValue = (TextView) itemView.findViewById(R.id.text_huozhi_firevalueone);
        rankOneFans = (TextView) itemView.findViewById(R.id.text_huozhi_fansone);
        rankTwoLayout = (LinearLayout) itemView.findViewById(R.id.linear_huozhi_ranktwo);
        rankTwoHead = (SimpleDraweeView) itemView.findViewById(R.id.fresco_huozhi_simdrawtwo);
        rankTwoLevel = (AnchorGradeTextView) itemView.findViewById(R.id.text_anchortwo_level);
        rankTwoName = (TextView) itemView.findViewById(R.id.text__huozhi_anchortwo_name);
        rankTwoIntro = (TextView) itemView.findViewById(R.id.text_huozhi_anchortwo_intro);
        rankTwoFireValue = (TextView) itemView.findViewById(R.id.text_huozhi_firevaluetwo);
        rankTwoFans = (TextView) itemView.findViewById(R.id.text_huozhi_fanstwo);
        rankThreeLayout = (LinearLayout) itemView.findViewById(R.id.linear_huozhi_rankthree);
        rankThreeHead = (SimpleDraweeView) itemView.findViewById(R.id.fresco_huozhi_simdrawthree);
        // Slot three assigns its name before its grade, unlike the other slots. The order of
        // lookups has no effect on the result.
        rankThreeName = (TextView) itemView.findViewById(R.id.text__huozhi_anchorthree_name);
        rankThreeLevel = (AnchorGradeTextView) itemView.findViewById(R.id.text_anchorthree_level);
        rankThreeIntro = (TextView) itemView.findViewById(R.id.text_huozhi_anchorthree_intro);
        rankThreeFireValue = (TextView) itemView.findViewById(R.id.text_huozhi_firevaluethree);
        rankThreeFans = (TextView) itemView.findViewById(R.id.text_huozhi_fansthree);

    }
}
