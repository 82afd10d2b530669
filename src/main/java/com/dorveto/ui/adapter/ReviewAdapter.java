package com.dorveto.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.BuyWLListBean;
import com.dorveto.ui.activity.WordAfterPayActivity;
import com.dorveto.ui.holder.ReviewDetailViewHolder;

import java.util.Arrays;
import java.util.List;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewDetailViewHolder> implements View.OnClickListener {
    private Context context;
    List<BuyWLListBean> items;
    private String filter;
    public int pageSize = 10;
    public int pageIndex = 1;
    private BuyWLListBean currentItem;



    public ReviewAdapter(Activity context, List<BuyWLListBean> items, String filter) {
        this.context = context;
        this.items = items;
        this.filter = filter;
    }

    @Override
    public ReviewDetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shenhezhong_layout, viewGroup, false);
        return new ReviewDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReviewDetailViewHolder reviewDetailViewHolder, int i) {
        currentItem = items.get(i);

        reviewDetailViewHolder.avatar.setImageURI(Uri.parse(TextUtils.isEmpty(currentItem.getU_head()) ? "" : currentItem.getU_head()));

        reviewDetailViewHolder.unitView.setText(TextUtils.isEmpty(currentItem.getU_name()) ? "" : currentItem.getU_name());

        reviewDetailViewHolder.dateView.setText(TextUtils.isEmpty(currentItem.getS_begin()) ? "" : currentItem.getS_begin());

        reviewDetailViewHolder.levelView.setViewMode(TextUtils.isEmpty(currentItem.getU_gread()) ? "1" : currentItem.getU_gread());

        reviewDetailViewHolder.areaView.setText(TextUtils.isEmpty(currentItem.getS_city()) ? "" : currentItem.getS_city());

        reviewDetailViewHolder.tagButton.setText(TextUtils.isEmpty(currentItem.getS_tag()) ? "" : currentItem.getS_tag());

        reviewDetailViewHolder.meetNumberView.setText(TextUtils.isEmpty(currentItem.getS_order()) ? "" : currentItem.getS_order()+"");

        reviewDetailViewHolder.fireHotDataView.setText(TextUtils.isEmpty(currentItem.getU_fire()) ? "" : "" + currentItem.getU_fire());

        reviewDetailViewHolder.featureView.setText(TextUtils.isEmpty(currentItem.getS_scope_detailed()) ? "" : currentItem.getS_scope_detailed());

        reviewDetailViewHolder.counterView0.setVisibility(View.GONE);
        reviewDetailViewHolder.counterButton1.setVisibility(View.GONE);
        reviewDetailViewHolder.counterButton2.setVisibility(View.GONE);
        reviewDetailViewHolder.counterButton3.setVisibility(View.GONE);
        reviewDetailViewHolder.counterButton4.setVisibility(View.GONE);
        reviewDetailViewHolder.counterButton5.setVisibility(View.GONE);
        reviewDetailViewHolder.counterView6.setVisibility(View.GONE);
        reviewDetailViewHolder.counterView7.setVisibility(View.GONE);
        reviewDetailViewHolder.counterView8.setVisibility(View.GONE);
        reviewDetailViewHolder.counterButton9.setVisibility(View.GONE);
        reviewDetailViewHolder.counterView10.setVisibility(View.GONE);

        Log.e("","State------------"+currentItem.getState());
        // The state is a comma-separated list of codes; each code shows its own view
        List<String> state = Arrays.asList(currentItem.getState().split(","));

        if (state != null && state.contains("0")) {
            reviewDetailViewHolder.counterView0.setVisibility(View.VISIBLE);
            reviewDetailViewHolder.counterView0.setTag(Integer.valueOf(i));
        }

        if (state != null && state.contains("1")) {
            reviewDetailViewHolder.counterButton1.setVisibility(View.VISIBLE);
            reviewDetailViewHolder.counterButton1.setTag(Integer.valueOf(i));
            reviewDetailViewHolder.counterButton1.setOnClickListener(this);
        }

        if (state != null && state.contains("2")) {
            reviewDetailViewHolder.counterButton2.setVisibility(View.VISIBLE);
            reviewDetailViewHolder.counterButton2.setTag(Integer.valueOf(i));
            reviewDetailViewHolder.counterButton2.setOnClickListener(this);
        }

        if (state != null && state.contains("3")) {
            reviewDetailViewHolder.counterButton3.setVisibility(View.VISIBLE);
            reviewDetailViewHolder.counterButton3.setTag(Integer.valueOf(i));
            reviewDetailViewHolder.counterButton3.setOnClickListener(this);
        }

        if (state != null && state.contains("4")) {
            reviewDetailViewHolder.counterButton4.setVisibility(View.VISIBLE);
            reviewDetailViewHolder.counterButton4.setTag(Integer.valueOf(i));
            reviewDetailViewHolder.counterButton4.setOnClickListener(this);
        }

        if (state != null && state.contains("5")) {
            reviewDetailViewHolder.counterButton5.setVisibility(View.VISIBLE);
            reviewDetailViewHolder.counterButton5.setTag(Integer.valueOf(i));
            reviewDetailViewHolder.counterButton5.setOnClickListener(this);
        }

        if (state != null && state.contains("6")) {
            reviewDetailViewHolder.counterView6.setVisibility(View.VISIBLE);
            reviewDetailViewHolder.counterView6.setTag(Integer.valueOf(i));
        }

        if (state != null && state.contains("7")) {
            reviewDetailViewHolder.counterView7.setVisibility(View.VISIBLE);
            reviewDetailViewHolder.counterView7.setTag(Integer.valueOf(i));
        }

        if (state != null && state.contains("8")) {
            reviewDetailViewHolder.counterView8.setVisibility(View.VISIBLE);
            reviewDetailViewHolder.counterView8.setTag(Integer.valueOf(i));
        }

        if (state != null && state.contains("9")) {
            reviewDetailViewHolder.counterButton9.setVisibility(View.VISIBLE);
            reviewDetailViewHolder.counterButton9.setTag(Integer.valueOf(i));
            reviewDetailViewHolder.counterButton9.setOnClickListener(this);
        }

        if (state != null && state.contains("10")) {
            reviewDetailViewHolder.counterView10.setVisibility(View.VISIBLE);
            reviewDetailViewHolder.counterView10.setTag(Integer.valueOf(i));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        String orderId = items.get(position).getS_id();
        switch (view.getId()) {
            case R.id.btn_1:
                approve(orderId, position);
                break;
            case R.id.btn_2:
                reject(orderId, position);
                break;
            case R.id.btn_3:
                modify(orderId, position);
                break;
            case R.id.btn_4:
                cancelOrder(orderId, position);
                break;
            case R.id.btn_5:
                openDetail(orderId, position);
                break;
            case R.id.btn_9:
                removeItem(orderId, position);
                break;
        }
    }

    private void approve(String id, int position) {
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).updateWlOrderState(id, "1"),
                new ApproveCallback(this, (BaseActivity) context, "", true));
    }

    private void reject(String id, int position) {
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).updateWlOrderState(id, "2"),
                new RejectCallback(this, (BaseActivity) context, "", true));
    }

    private void modify(String id, int position) {
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).payOrder(id, filter),
                new ModifyCallback(this, (BaseActivity) context, "", true));
    }

    private void cancelOrder(String id, int position) {
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).getWlOrderDetail(id),
                new CancelOrderCallback(this, (BaseActivity) context, "", true));
    }

    private void openDetail(String orderId, int position) {
        Intent detailIntent = new Intent(context, WordAfterPayActivity.class);
        detailIntent.putExtra("s_id", orderId);
        context.startActivity(detailIntent);
    }


    private void removeItem(String id, int position) {
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).cancelOrder(id),
                new RemoveItemCallback(this, (BaseActivity) context, "", true, position));
    }

    final void loadList(int page) {
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).getSaleWLList(filter, page, pageIndex, this.pageSize),
                new ReviewListCallback(this, (BaseActivity) context, " ", false));
    }

    final void loadMore(int page) {
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).getBuyWLList(filter, page, pageIndex, this.pageSize),
                new ReviewMoreCallback(this, (BaseActivity) context, " ", false));
    }

}
