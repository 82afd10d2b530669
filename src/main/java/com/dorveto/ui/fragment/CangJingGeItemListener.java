/*
 * Item listener for a UserVideoAdapter that holds its CangJingGeFragment; both the click and
 * long-click handlers are empty, so taps on items have no effect.
 */
package com.dorveto.ui.fragment;

import android.view.View;

import com.dorveto.ui.adapter.UserVideoAdapter;

/**
 * Cangjinge item listener
 */
class CangJingGeItemListener implements UserVideoAdapter.ItemListener {
    final CangJingGeFragment owner;

    CangJingGeItemListener(CangJingGeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemClick(View v, int position) {
    }

    @Override
    public void onItemLongClick(View v, int position) {
    }
}
