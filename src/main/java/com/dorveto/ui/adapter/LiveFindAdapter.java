/*
 * Lists found users in a RecyclerView with one AnchorViewHolder row each, binding position p
 * straight to users.get(p). The overridden callbacks forward to the typed createHolder and
 * bindViewHolder, so every holder has the same layout.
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
import com.dorveto.model.bean.FindUserBean;
import com.dorveto.ui.holder.AnchorViewHolder;

import java.util.List;

public class LiveFindAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<FindUserBean> users;

    public LiveFindAdapter(Activity context, List<FindUserBean> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((AnchorViewHolder) holder, position);
    }

    public AnchorViewHolder createHolder(ViewGroup parent, int viewType) {
        View rootView=LayoutInflater.from(context).inflate(R.layout.recycle_item_livefind,parent,false);
        return new AnchorViewHolder(rootView);
    }

    public void bindViewHolder(AnchorViewHolder holder, int position) {

        // Positions map one to one onto the list, so getItemCount and this lookup must stay in
        // step with the list size.
        FindUserBean bean=users.get(position);

        //昵称
        holder.nameText.setText(TextUtils.isEmpty(bean.getUser_name())?"":bean.getUser_name());
        //头像
        holder.head.setImageURI(Uri.parse(TextUtils.isEmpty(bean.getUser_head())?"":bean.getUser_head()));
        //粉丝人数
        holder.fansText.setText(TextUtils.isEmpty(bean.getUser_fans())?"":bean.getUser_fans());
        // The fire value takes the same null-to-empty guard as the other text fields.
        holder.fireValueText.setText(TextUtils.isEmpty(bean.getUser_fire())?"":bean.getUser_fire());
        //标签
        holder.tagText.setText(TextUtils.isEmpty(bean.getUser_text())?"":bean.getUser_text());
        //等级
        holder.levelView.setViewMode(bean.getUser_grade());
        // The live button shows only for status 1 (on air), as CourtClickListener enters the room
        // for it. Both branches set visibility because holders are recycled.
        if (bean.getStatus()==1){
            holder.liveButton.setVisibility(View.VISIBLE);
        }else {
            holder.liveButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // There are no header rows, so the count equals the list size.
        return users.size();
    }

}
