/*
 * Lists groups as RecyclerView rows, binding each GroupBean into a GroupViewHolder inflated from a
 * fixed layout. Binding fills the head image and text fields with blank or "0" fallbacks. It also
 * sets the status button's label from the group's integer state. Item ids are the positions.
 */
package com.dorveto.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorveto.R;
import com.dorveto.model.bean.GroupBean;
import com.dorveto.ui.holder.GroupViewHolder;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<GroupBean> groups;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGroupHolder((GroupViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGroupHolder(parent, viewType);
    }

    public GroupAdapter(Context context, List<GroupBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    public GroupViewHolder createGroupHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_united_view, parent, false);
        return new GroupViewHolder(view);
    }

    public void bindGroupHolder(GroupViewHolder holder, int position) {
        final GroupBean root = groups.get(position);
        holder.headView.setImageURI(Uri.parse(TextUtils.isEmpty(root.getGroup_head()) ? "" : root.getGroup_head()));
        holder.nameText.setText(TextUtils.isEmpty(root.getGroup_name()) ? "" : root.getGroup_name());
        holder.descText.setText(TextUtils.isEmpty(root.getGroup_text()) ? "" : root.getGroup_text());
        // Fire value and member count fall back to "0" rather than blank, so a missing number
        // reads as zero.
        holder.huozhiText.setText(TextUtils.isEmpty(root.getGroup_fire()) ? "0" : root.getGroup_fire());
        holder.memberNumberText.setText(TextUtils.isEmpty(root.getGroup_user()) ? "0" : root.getGroup_user());
        // States map to labels in groups: 0 and 1 give the apply-to-join label, 2 and 3 the joined
        // label, 4 to 6 the group-full label, and 7 the applied label. Any other state leaves the
        // button text unchanged, which on a recycled holder is the label from its previous row.
        if (root.getState() == 0) {
            holder.statusButton.setText("申请加入");
        } else if (1 == root.getState()) {
            holder.statusButton.setText("申请加入");
        } else if (2 == root.getState()) {
            holder.statusButton.setText("已经加入");
        } else if (3 == root.getState()) {
            holder.statusButton.setText("已经加入");
        } else if (4 == root.getState()) {
            holder.statusButton.setText("门派已满");
        } else if (5 == root.getState()) {
            holder.statusButton.setText("门派已满");
        } else if (6 == root.getState()) {
            holder.statusButton.setText("门派已满");
        } else if (7 == root.getState()) {
            holder.statusButton.setText("已申请");
        }
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * Position-based ids identify slots, not groups, so they change when the list is reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
