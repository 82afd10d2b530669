/*
 * Click listener bound to a YiWanChengSellFragment; onClick has an empty body, so item taps on
 * that list trigger nothing.
 */
package com.dorveto.ui.fragment;

import android.view.View;

import com.dorveto.ui.listener.ItemClickListener;

/**
 * Completed Sell item click listener
 */
class CompletedSellClickListener implements ItemClickListener {
    final YiWanChengSellFragment owner;

    CompletedSellClickListener(YiWanChengSellFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v, int position) {
    }
}
