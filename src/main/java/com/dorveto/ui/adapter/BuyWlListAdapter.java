/*
 * Shows a paged list of service entries and lets each row be opened, closed or deleted on the
 * server. bindItem fills a ShenHeZhongViewHolder from the BuyWLListBean at its position and stores
 * that position as a tag on the three action views. onClick reads the tag back, looks up the
 * entry's s_id and passes it with a type code to updateState. When ReviewCallback's onNextOption
 * runs, it calls reloadList, which fetches the page set by categoryId, pageIndex and pageSize.
 * BuyWlListSubscriber then refills dataList in place and redraws.
 */
package com.dorveto.ui.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.dorveto.ui.holder.ShenHeZhongViewHolder;

import java.util.List;

public class BuyWlListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * reloadList sends these two values as page size and page number, so a change takes effect at
     * the next reload.
     */
    public int pageSize = 10;//获取数据条数

    public int pageIndex = 1;//页数

    /**
     * This field is package-private so BuyWlListSubscriber and ReviewCallback can reach it. The
     * subscriber clears and refills this same list object, so the list the caller passed to the
     * constructor changes along with it.
     */
    List<BuyWLListBean> dataList;

    /**
     * This field holds only the entry of the row bound last, because each bind overwrites it. It
     * does not tell which row a click came from.
     */
    private BuyWLListBean currentItem;

    private Context context;

    /**
     * Sent as the category filter on every reload.
     */
    private String categoryId;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createItemHolder(viewGroup, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because createItemHolder creates every holder this adapter uses.
        bindItem((ShenHeZhongViewHolder) viewHolder, position);
    }

    /**
     * The context must be a BaseActivity at run time, because updateState and reloadList cast it
     * to one for their callbacks.
     */
    public BuyWlListAdapter(Activity context, List<BuyWLListBean> dataList, String categoryId) {
        this.context = context;
        this.dataList = dataList;
        this.categoryId=categoryId;
    }

    /**
     * Every row inflates the same layout whatever view type is passed in. attachToRoot is false so
     * that the RecyclerView adds the view itself.
     */
    public ShenHeZhongViewHolder createItemHolder(ViewGroup viewGroup, int position) {
        //条目布局
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_mijiuser_layout, viewGroup, false);
        ShenHeZhongViewHolder holder = new ShenHeZhongViewHolder(itemView);
        return holder;
    }

    public void bindItem(ShenHeZhongViewHolder holder, int position) {
        // Each text falls back to an empty string when the bean's value is null or empty, except
        // the level, which falls back to "1". The meet count and the fire value get their suffix
        // or prefix only when the value is present.
        currentItem = dataList.get(position);
        holder.avatar.setImageURI(Uri.parse(TextUtils.isEmpty(currentItem.getU_head())?"":currentItem.getU_head()));
        holder.unitView.setText(TextUtils.isEmpty(currentItem.getU_name())?"":currentItem.getU_name());
        holder.dateView.setText(TextUtils.isEmpty(currentItem.getS_begin())?"":currentItem.getS_begin());
        holder.levelView.setViewMode(TextUtils.isEmpty(currentItem.getU_gread())?"1":currentItem.getU_gread());
        holder.areaView.setText(TextUtils.isEmpty(currentItem.getS_city())?"":currentItem.getS_city());
        holder.tagButton.setText(TextUtils.isEmpty(currentItem.getS_tag())?"":currentItem.getS_tag());
        holder.meetNumberView.setText(TextUtils.isEmpty(currentItem.getS_order())?"":currentItem.getS_order()+"人想见");
        holder.fireHotDataView.setText(TextUtils.isEmpty(currentItem.getU_fire())?"":"火值"+currentItem.getU_fire());
        holder.featureView.setText(TextUtils.isEmpty(currentItem.getS_scope_detailed())?"":currentItem.getS_scope_detailed());
        Log.e("DORVETO","State------------"+currentItem.getState());
        String state = currentItem.getState();

        // The adapter itself listens to all three buttons, and the position tag set next is how
        // onClick tells rows apart. The tag is rewritten on every bind, so a recycled holder
        // points at its new row.
        holder.openView.setOnClickListener(this);
        holder.closeView.setOnClickListener(this);
        holder.deleteView.setOnClickListener(this);
        holder.openView.setTag(position);
        holder.closeView.setTag(position);
        holder.deleteView.setTag(position);


        // State "20" shows close and hides open, and "21" does the reverse. Tags are set for every
        // row, and onClick reads them.
        if(!TextUtils.isEmpty(state)&&state.equals("20")){
            holder.closeView.setVisibility(View.VISIBLE);
            holder.openView.setVisibility(View.GONE);
            holder.closeView.setTag(position);
            holder.deleteView.setTag(position);
        }

        if(!TextUtils.isEmpty(state)&&state.equals("21")){
            holder.openView.setVisibility(View.VISIBLE);
            holder.closeView.setVisibility(View.GONE);
            holder.openView.setTag(position);
            holder.deleteView.setTag(position);
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onClick(View view) {

        // The tag is the bound position stored as an Integer and unboxed here. dataList must still
        // hold that index when the click arrives.
        int position=(int)view.getTag();
        String s_id  = dataList.get(position).getS_id();
        // Clicks from any other view id fall through without sending a request.
        switch (view.getId()){
            case R.id.tv_open:
                updateState(s_id,3);//开启
                break;
            case R.id.tv_close:
                updateState(s_id,1);//关闭
                break;
            case R.id.tv_delete:
                updateState(s_id,2);//删除
                break;
        }
    }

    /**
     * The row is not changed locally. ReviewCallback reloads the current page when its
     * onNextOption runs, so the buttons are redrawn from the server's state.
     */
    private void updateState(String s_id, int type) {
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).updateServiceState(s_id,type),new ReviewCallback(this, (BaseActivity) context, "", true));
    }

    /**
     * Refetches the page at pageIndex with pageSize entries. BuyWlListSubscriber replaces all of
     * dataList with that page, so entries from other pages are not kept.
     */
    final void reloadList() {
        //获取服务用户信息
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).getServiceUserList(categoryId,pageIndex,pageSize), new BuyWlListSubscriber(this, (BaseActivity) context, "", false));
    }
}
