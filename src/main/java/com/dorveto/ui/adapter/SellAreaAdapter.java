/*
 * Lists WlServiceInfoBean services with a single-selection check mark on each row. The selected
 * list is shared with the caller and with SellAreaClickListener. Binding draws the checked or
 * unchecked background according to whether the list contains the row's position, and the listener
 * edits the list and redraws every row.
 */
package com.dorveto.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorveto.R;
import com.dorveto.model.bean.WlServiceInfoBean;
import com.dorveto.ui.holder.ServiceViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SellAreaAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<WlServiceInfoBean> services;
    private List<Integer> positions;
    /**
     * Package-private so SellAreaClickListener can edit it. It holds row positions, not services,
     * so reordering the services moves the check mark to a different item.
     */
    List<Integer> selected;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ServiceViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public SellAreaAdapter(Context context, List<WlServiceInfoBean> services, List<Integer> selected) {
        this.context = context;
        this.services = services;
        positions = new ArrayList<>();
        this.selected = selected;
    }

    public ServiceViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycle_sell_area, parent, false);
        return new ServiceViewHolder(view);
    }

    public void bindHolder(final ServiceViewHolder holder, int position) {
        WlServiceInfoBean record = services.get(position);

        holder.nameText.setText(TextUtils.isEmpty(record.getS_title()) ? "" : record.getS_title());
        holder.priceText.setText(TextUtils.isEmpty(record.getS_money()) ? "" : record.getS_money());
        // State 1 shows the on-sale label; any other value shows the closed label.
        holder.stateText.setText(record.getS_state() == 1 ? "在售" : "关闭");
        // A new listener is made on each bind; it reads the holder's adapter position at click
        // time rather than this position.
        holder.itemView.setOnClickListener(new SellAreaClickListener(this, holder));
        // The int position autoboxes to an Integer, which compares equal to the stored values.
        if (selected.contains(position)) {
            holder.checkedBackground.setBackgroundResource(R.mipmap.check_on);
        } else {
            holder.checkedBackground.setBackgroundResource(R.mipmap.check_off);
        }
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    /**
     * Ids are positions, so they name slots rather than services.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
