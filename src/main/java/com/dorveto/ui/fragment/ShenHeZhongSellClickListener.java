package com.dorveto.ui.fragment;

import android.view.View;

import com.dorveto.ui.listener.ItemClickListener;

/**
 * Item-click handler for the sell fragment. Clicks have no effect.
 */
class ShenHeZhongSellClickListener implements ItemClickListener {
    final ShenHeZhongSellFragment fragment;

    ShenHeZhongSellClickListener(ShenHeZhongSellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view, int position) {

    }
}
