/*
 * A read-only list of mic-link users in which each row shows a 1-based rank, the user's profile
 * fields and a status button labelled from group_job. The button carries the user id as its tag,
 * but this adapter sets no click listener on it. setItems swaps the list reference without
 * notifying the adapter.
 */
package com.dorveto.ui.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorveto.R;
import com.dorveto.model.bean.MicListBean;
import com.dorveto.ui.holder.WheatUserViewHolder;

import java.util.List;

public class WheatListAdapter extends RecyclerView.Adapter {

    private Activity activity;

    private List<MicListBean> items;

    public WheatListAdapter(Activity activity, List<MicListBean> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setItems(List<MicListBean> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_wheat_list, viewGroup, false);
        return new WheatUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof WheatUserViewHolder) {
            WheatUserViewHolder holder = (WheatUserViewHolder) viewHolder;
            MicListBean data = items.get(i);
            // Ranks start at 1, so position 0 shows "1".
            holder.positionButton.setText(String.valueOf(i + 1));
            holder.avatar.setImageURI(Uri.parse(TextUtils.isEmpty(data.getUser_head()) ? "" : data.getUser_head()));
            holder.userNameView.setText(TextUtils.isEmpty(data.getUser_name()) ? "" : data.getUser_name());
            holder.userDescView.setText(TextUtils.isEmpty(data.getUser_text()) ? "" : data.getUser_text());
            holder.huozhiNumberView.setText(TextUtils.isEmpty(data.getUser_fire()) ? "" : data.getUser_fire());
            holder.memberNumberView.setText(TextUtils.isEmpty(data.getUser_fans()) ? "" : data.getUser_fans());

            // The tag lets a click handler get the user id straight from the button without
            // looking up the bean.
            holder.wheatStatusButton.setTag(data.getUser_id());


            // A group_job of "0" shows the waiting label and any other value shows the connected
            // label; group_job must be non-null because equals is called on it.
            if (data.getGroup_job().equals("0")){
                holder.wheatStatusButton.setText("等待连麦");
            }else {
                holder.wheatStatusButton.setText("正在连麦");
            }

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
