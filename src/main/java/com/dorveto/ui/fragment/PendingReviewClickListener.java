/*
 * Click listener tied to a DaiPingJiaFragment; onClick is empty, so a tap on an item does nothing.
 */
package com.dorveto.ui.fragment;

import android.view.View;

import com.dorveto.ui.listener.ItemClickListener;

/**
 * Pending Review item click listener
 */
class PendingReviewClickListener implements ItemClickListener {
    final DaiPingJiaFragment owner;

    PendingReviewClickListener(DaiPingJiaFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v, int position) {
    }
}
