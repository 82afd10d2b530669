/*
 * Click listener bound to a YiWanChengFragment; its onClick body is empty, so item taps are
 * accepted and ignored.
 */
package com.dorveto.ui.fragment;

import android.view.View;

import com.dorveto.ui.listener.ItemClickListener;

/**
 * Completed item click listener
 */
class CompletedClickListener implements ItemClickListener {
    final YiWanChengFragment owner;

    CompletedClickListener(YiWanChengFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v, int position) {
    }
}
