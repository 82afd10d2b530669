package com.dorveto.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class WrapperClickListener implements View.OnClickListener{
    final GiftPagerAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final int position;

    WrapperClickListener(GiftPagerAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.itemClickListener != null) {
            // position holds the header count captured at bind time, not an item position. The
            // click reports holder.getAdapterPosition() minus that count.
            this.adapter.itemClickListener.onClick(view, this.holder.getAdapterPosition() - this.position);
        }
    }
}
