/*
 * Click listener tied to a DaiPingJiaSellFragment; its onClick body is empty, so item taps in that
 * list are ignored.
 */
package com.dorveto.ui.fragment;

import android.view.View;

import com.dorveto.ui.listener.ItemClickListener;

/**
 * PendingReviewSell item click listener
 */
class PendingReviewSellClickListener implements ItemClickListener {
    final DaiPingJiaSellFragment owner;

    PendingReviewSellClickListener(DaiPingJiaSellFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v, int position) {
    }
}
