package com.dorveto.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorveto.R;
import com.dorveto.model.bean.ServiceCommentsListBean;
import com.dorveto.ui.holder.BookingViewHolder;

import java.util.List;

public class ServiceCommentsAdapter extends RecyclerView.Adapter<BookingViewHolder> {


    private Context context;
    private List<ServiceCommentsListBean> beans;

    public ServiceCommentsAdapter(Context context,List<ServiceCommentsListBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public BookingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_layout,null);
        return new BookingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookingViewHolder bookingViewHolder, int i) {
        ServiceCommentsListBean entry = beans.get(i);
        bookingViewHolder.avatar.setImageURI(Uri.parse(TextUtils.isEmpty(entry.getUser_head()) ? "" : entry.getUser_head()));
        bookingViewHolder.userNameView.setText(TextUtils.isEmpty(entry.getUser_name()) ? "" : entry.getUser_name());
        bookingViewHolder.levelView.setViewMode(TextUtils.isEmpty(entry.getUser_grade()) ? "1" : entry.getUser_grade());
        bookingViewHolder.contentView.setText(TextUtils.isEmpty(entry.getComment_content()) ? "" : entry.getComment_content());
        bookingViewHolder.timeView.setText(TextUtils.isEmpty(entry.getComment_time()) ? "" : entry.getComment_time());
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }
}
