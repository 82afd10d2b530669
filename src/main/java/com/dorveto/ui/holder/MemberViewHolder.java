/*
 * Caches the thirteen views of one group-member row so that binding and click wiring work on views
 * found once. These are the avatar with a check badge, name, level badge, group job, description,
 * fire value and fan count, a state button, a manager LinearLayout, and advance, clear and top
 * action texts.
 */
package com.dorveto.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.ui.widget.AnchorGradeTextView;

/**
 * 成员的holder
 */
public class MemberViewHolder extends RecyclerView.ViewHolder{

    public SimpleDraweeView avatar;
    public ImageView checkBadge;
    public TextView memberName;
    public AnchorGradeTextView memberLevel;
    public TextView memberGroupJob;
    public TextView memberDesc;
    public TextView memberFireValue;
    public TextView memberFans;
    public Button memberStateButton;
    public LinearLayout managerLayout;
    public TextView advanceMember;
    public TextView clearMember;
    public TextView topMember;


    /**
     * Unlike the final-field holders, these fields stay writable after construction; reassigning
     * one detaches the holder from the view actually inside itemView.
     */
    public MemberViewHolder(View itemView) {
        super(itemView);
        avatar = (SimpleDraweeView) itemView.findViewById(R.id.frsco_draw_memeber_head);
        // checkBadge is cast to ImageView, and managerLayout below to LinearLayout; the layout
        // must use those types or subclasses for these ids, or construction throws
        // ClassCastException.
        checkBadge = (ImageView) itemView.findViewById(R.id.iv_xiaoduigou_menber);
        memberName = (TextView) itemView.findViewById(R.id.text_member_name);
        memberLevel = (AnchorGradeTextView) itemView.findViewById(R.id.text_member_level);
        memberGroupJob = (TextView) itemView.findViewById(R.id.text_member_groupjob);
        memberDesc =(TextView) itemView.findViewById(R.id.text_member_des);
        memberFireValue = (TextView) itemView.findViewById(R.id.text_member_firevalue);
        memberFans =(TextView) itemView.findViewById(R.id.text_member_fans);
        memberStateButton = (Button) itemView.findViewById(R.id.btn_member_states);
        managerLayout =(LinearLayout) itemView.findViewById(R.id.linear_member_manager_layout);
        advanceMember = (TextView) itemView.findViewById(R.id.text_advance_member);
        clearMember = (TextView) itemView.findViewById(R.id.text_clear_member);
        topMember = (TextView) itemView.findViewById(R.id.text_top_member);
    }
}
