/*
 * Fills a RecyclerView with BuyWLListBean entries, one SellViewHolder row each. The create and
 * bind callbacks forward to createBuyWLHolder and bindBuyWLHolder. setItems swaps the backing list
 * without notifying, so the caller has to call a notify method afterwards before the rows refresh.
 * Item ids are the positions.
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
import com.dorveto.model.bean.BuyWLListBean;
import com.dorveto.ui.holder.SellViewHolder;

import java.util.List;

public class BuyWLAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BuyWLListBean> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBuyWLHolder((SellViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBuyWLHolder(parent, viewType);
    }

    public BuyWLAdapter(Context context, List<BuyWLListBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Replaces the list reference only; RecyclerView is not told, so a notifyDataSetChanged or
     * similar call must follow.
     */
    public void setItems(List<BuyWLListBean> items) {
        this.items = items;
    }

    public SellViewHolder createBuyWLHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jinxinzhong_sell_layout, parent, false);
        return new SellViewHolder(view);
    }

    public void bindBuyWLHolder(SellViewHolder holder, int position) {
        // Each field is read once into a local, so the emptiness check and the setText call use
        // the same value.
        BuyWLListBean item = items.get(position);
        String uHead = item.getU_head();
        String uName = item.getU_name();
        String sBegin = item.getS_begin();
        String uGread = item.getU_gread();
        String sCity = item.getS_city();
        String sTag = item.getS_tag();
        String sOrder = item.getS_order();
        String uFire = item.getU_fire();
        String sScopeDetailed = item.getS_scope_detailed();

        holder.headView.setImageURI(Uri.parse(TextUtils.isEmpty(uHead) ? "" : uHead));
        holder.unitText.setText(TextUtils.isEmpty(uName) ? "" : uName);
        holder.dateText.setText(TextUtils.isEmpty(sBegin) ? "" : sBegin);
        // An empty grade falls back to "1" rather than blank, so the level view always gets a
        // mode.
        holder.levelText.setViewMode(TextUtils.isEmpty(uGread) ? "1" : uGread);
        holder.areaText.setText(TextUtils.isEmpty(sCity) ? "" : sCity);
        holder.tagButton.setText(TextUtils.isEmpty(sTag) ? "" : sTag);
        // The suffix is added only when a value exists: an order of "12" shows "12人想见", and an
        // empty order shows nothing rather than a bare suffix. The fire value works the same way
        // with its prefix.
        holder.wantMeetNumberText.setText(TextUtils.isEmpty(sOrder) ? "" : sOrder + "人想见");
        holder.fireValueText.setText(TextUtils.isEmpty(uFire) ? "" : "火值" + uFire);
        holder.functionText.setText(TextUtils.isEmpty(sScopeDetailed) ? "" : sScopeDetailed);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Ids equal positions, so they follow the slot rather than the item and shift on inserts or
     * removals.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
