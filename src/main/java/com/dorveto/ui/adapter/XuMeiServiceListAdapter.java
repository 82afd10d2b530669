/*
 * Renders ServiceListBean entries as service cards through ContentViewHolder, filling the avatar,
 * name, start date, fire value, grade, scope, city, order count and tag of each card. Null or
 * empty strings become "", except the grade, which falls back to "1".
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
import com.dorveto.model.bean.ServiceListBean;
import com.dorveto.ui.holder.ContentViewHolder;

import java.util.List;

public class XuMeiServiceListAdapter extends RecyclerView.Adapter<ContentViewHolder> {

    private Context context;
    private List<ServiceListBean> items;

    public XuMeiServiceListAdapter(Context context, List<ServiceListBean> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xumei_layout, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        // The bean is fetched once and reused for every field, unlike adapters that call items.get
        // for each field.
        ServiceListBean data = items.get(position);

        String head = data.getU_head();

        holder.avatar.setImageURI(Uri.parse(TextUtils.isEmpty(head) ? "" : head));
        holder.unitView.setText(TextUtils.isEmpty(data.getU_name()) ? "" : data.getU_name());
        holder.dateView.setText(TextUtils.isEmpty(data.getS_begin()) ? "" : data.getS_begin());
        // The "火值 " prefix is added only when a fire value is present, so an empty value shows ""
        // rather than a bare prefix.
        holder.fireHotDataView.setText(TextUtils.isEmpty(data.getU_fire()) ? "" : "火值 " + data.getU_fire());
        // A missing grade defaults to "1" so that setViewMode always receives a value.
        holder.levelView.setViewMode(TextUtils.isEmpty(data.getU_gread()) ? "1" : data.getU_gread());
        holder.featureView.setText(TextUtils.isEmpty(data.getS_scope_detailed()) ? "" : data.getS_scope_detailed());
        holder.areaView.setText(TextUtils.isEmpty(data.getS_city()) ? "" : data.getS_city());
        // The "人想见" suffix is added only to a non-empty order count: "8" shows as "8人想见" and an
        // empty value shows "".
        holder.meetNumberView.setText(TextUtils.isEmpty(data.getS_order()) ? "" : data.getS_order() + "人想见");
        holder.tagView.setText(TextUtils.isEmpty(data.getS_tag()) ? "" : data.getS_tag());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
