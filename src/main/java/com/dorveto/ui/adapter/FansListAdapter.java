/*
 * Shows two sections in one RecyclerView: a header, the followers, a second header, then the
 * viewers. getItemViewType marks position 0 and position followers.size()+1 as headers (type 1, a
 * DualTextViewHolder showing a section name and count). Every other position is a user row (type
 * 0, a CenterViewHolder). onBindViewHolder maps a row position back to an index in followers or
 * viewers by subtracting the header offsets. Both lists are held by reference, so after either
 * list changes or is replaced the owner must notify the adapter before counts and rows refresh.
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
import com.dorveto.model.bean.MicListBean;
import com.dorveto.ui.holder.CenterViewHolder;
import com.dorveto.ui.holder.DualTextViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FansListAdapter extends RecyclerView.Adapter {

    /**
     * Set to the user id of whichever user row was bound most recently, so it follows binding and
     * scroll order, not any selection.
     */
    private String lastUserId;
    private Context context;
    /**
     * These empty lists are overwritten at once by the constructor arguments.
     */
    private List<MicListBean> followers = new ArrayList();
    private List<MicListBean> viewers = new ArrayList();

    public FansListAdapter(Activity activity, List<MicListBean> follower, List<MicListBean> viewer) {
        this.context = activity;
        this.followers = follower;
        this.viewers = viewer;
    }

    /**
     * setViewers and replaceViewers both swap only the viewers reference; neither one notifies the
     * adapter.
     */
    public void setViewers(List<MicListBean> items) {
        this.viewers = items;
    }

    public void replaceViewers(List<MicListBean> items) {
        viewers = items;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        RecyclerView.ViewHolder holder = null;

        // Type 0 is a user row, and any other type is a section header.
        if (type == 0) {

            View view = LayoutInflater.from(context).inflate(R.layout.recycle_item_fans, viewGroup, false);

            holder = new CenterViewHolder(view);

        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.divider_center_view, viewGroup, false);

            holder = new DualTextViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof DualTextViewHolder) {
            DualTextViewHolder _viewHolder = (DualTextViewHolder) viewHolder;
            // Position 0 is the followers header, and the only other header position is
            // followers.size()+1, the viewers header.
            if (position == 0) {
                _viewHolder.leftText.setText("我关注的人");
                _viewHolder.rightText.setText(followers.size() + "");
            } else {
                _viewHolder.leftText.setText("在线观众");
                _viewHolder.rightText.setText(viewers.size() + "");
            }
        } else if (viewHolder instanceof CenterViewHolder) { //item
            CenterViewHolder originHolder = (CenterViewHolder) viewHolder;

            MicListBean item;
            // Example: with 3 followers, positions 1 to 3 map to followers index position-1,
            // position 4 is the viewers header, and position 5 maps to viewers index 5-(3+2)=0.
            if (position < followers.size() + 1) {
                item = followers.get(position - 1);
                lastUserId = item.getUser_id();
                // Null or empty strings become "" so that Uri.parse and setText always get a
                // non-null value.
                originHolder.head.setImageURI(Uri.parse(TextUtils.isEmpty(item.getUser_head()) ? "" : item.getUser_head()));
                originHolder.nameText.setText(TextUtils.isEmpty(item.getUser_name()) ? "" : item.getUser_name());
                originHolder.desText.setText(TextUtils.isEmpty(item.getUser_text()) ? "" : item.getUser_text());
                originHolder.levelText.setViewMode(item.getUser_grade());
                originHolder.fireValueText.setText(TextUtils.isEmpty(item.getUser_fire()) ? "" : item.getUser_fire());
                originHolder.fansText.setText(TextUtils.isEmpty(item.getUser_fans()) ? "" : item.getUser_fans());
            } else {
                if (viewers.size() != 0) {
                    // The offset of 2 skips both headers that come before the viewers.
                    item = viewers.get(position - (followers.size() + 2));
                    lastUserId = item.getUser_id();
                    originHolder.head.setImageURI(Uri.parse(TextUtils.isEmpty(item.getUser_head()) ? "" : item.getUser_head()));
                    originHolder.nameText.setText(TextUtils.isEmpty(item.getUser_name()) ? "" : item.getUser_name());
                    originHolder.desText.setText(TextUtils.isEmpty(item.getUser_text()) ? "" : item.getUser_text());
                    originHolder.levelText.setViewMode(item.getUser_grade());
                    originHolder.fireValueText.setText(TextUtils.isEmpty(item.getUser_fire()) ? "" : item.getUser_fire());
                    originHolder.fansText.setText(TextUtils.isEmpty(item.getUser_fans()) ? "" : item.getUser_fans());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The 2 extra rows are the two headers, which are shown even when both lists are empty.
        return followers.size() + viewers.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // section headers sit at the top and right after the followers
        if (position == 0 || position == (followers.size() + 1)) {
            return 1;
        }
        return 0;
    }


}
