/*
 * Shows group applicants in a RecyclerView, drawing each ApplyGroupUserInfo into one
 * ApplyerViewHolder inflated from a fixed row layout. onCreateViewHolder and onBindViewHolder only
 * forward to createApplyHolder and bindApplyHolder, so the holder made at creation is the type the
 * bind cast expects. The list is kept by reference, so the item count follows later changes the
 * caller makes to it.
 */
package com.dorveto.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorveto.R;
import com.dorveto.model.bean.ApplyGroupUserInfo;
import com.dorveto.ui.holder.ApplyerViewHolder;

import java.util.List;

public class ApplyGroupAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ApplyGroupUserInfo> applicants;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because there is a single view type and every holder comes from
        // createApplyHolder.
        bindApplyHolder((ApplyerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createApplyHolder(parent, viewType);
    }

    public ApplyGroupAdapter(Activity context, List<ApplyGroupUserInfo> applicants) {
        this.context = context;
        this.applicants = applicants;
    }

    public ApplyerViewHolder createApplyHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_apply_list, parent, false);
        return new ApplyerViewHolder(view);
    }

    public void bindApplyHolder(ApplyerViewHolder holder, int position) {
        ApplyGroupUserInfo info = applicants.get(position);
        // Null or empty fields fall back to blank text, so no null reaches Uri.parse or setText.
        holder.headView.setImageURI(Uri.parse(TextUtils.isEmpty(info.getUser_head()) ? "" : info.getUser_head()));
        holder.nameText.setText(TextUtils.isEmpty(info.getUser_name()) ? "" : info.getUser_name());
        // The grade is passed through with no fallback, unlike the text fields around it.
        holder.levelText.setViewMode(info.getUser_grade());
        holder.desText.setText(TextUtils.isEmpty(info.getUser_text()) ? "" : info.getUser_text());
        // applyTimeText receives the group job field.
        holder.applyTimeText.setText(TextUtils.isEmpty(info.getGroup_job()) ? "" : info.getGroup_job());
        holder.fireValueText.setText(TextUtils.isEmpty(info.getUser_fire()) ? "" : info.getUser_fire());
        holder.fansText.setText(TextUtils.isEmpty(info.getUser_fans()) ? "" : info.getUser_fans());
    }

    @Override
    public int getItemCount() {
        return applicants.size();
    }

}
