/*
 * Binds a list of ServiceListBean entries one to one into ReviewViewHolder rows inflated from
 * item_jingguo_layout. The overridden callbacks forward to the typed createHolder and
 * bindViewHolder, which turns each field into display text, adding fixed Chinese labels to some
 * values.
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
import com.dorveto.ui.holder.ReviewViewHolder;

import java.util.List;

public class ServiceListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ServiceListBean> serviceList;

    public ServiceListAdapter(Context context, List<ServiceListBean> serviceList) {
        this.context = context;
        this.serviceList = serviceList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ReviewViewHolder) holder, position);
    }

    public ReviewViewHolder createHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_jingguo_layout, parent, false);
        return new ReviewViewHolder(rootView);
    }

    public void bindViewHolder(final ReviewViewHolder holder, int position) {
        final ServiceListBean bean = serviceList.get(position);
        //头像
        holder.headView.setImageURI(Uri.parse(TextUtils.isEmpty(bean.getU_head()) ? "" : bean.getU_head()));
        //单位名称
        holder.unitText.setText(TextUtils.isEmpty(bean.getU_name()) ? "" : bean.getU_name());
        //日期
        holder.dateText.setText(TextUtils.isEmpty(bean.getS_begin()) ? "" : bean.getS_begin());
        //火值
        holder.fireValueText.setText(TextUtils.isEmpty(bean.getU_fire()) ? "" : "火值 " + bean.getU_fire());
        //等级
        holder.levelText.setViewMode(TextUtils.isEmpty(bean.getU_gread()) ? "1" : bean.getU_gread());
        //作用
        holder.functionText.setText(TextUtils.isEmpty(bean.getS_scope_detailed()) ? "" : bean.getS_scope_detailed());
        //地域
        holder.areaText.setText(TextUtils.isEmpty(bean.getS_city()) ? "" : bean.getS_city());
        //人数
        holder.wantMeetNumberText.setText(TextUtils.isEmpty(bean.getS_order()) ? "" : bean.getS_order() + "人想见");
        //标签
        holder.tagText.setText(TextUtils.isEmpty(bean.getS_tag()) ? "" : bean.getS_tag());
    }

    @Override
    public int getItemCount() {
        return serviceList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
