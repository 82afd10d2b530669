/*
 * Click listener for CangJingGeSearchFragment whose onClick body is empty, so taps routed here
 * have no effect.
 */
package com.dorveto.ui.fragment;

import android.view.View;

import com.dorveto.ui.listener.ItemClickListener;

/**
 * Search click listener
 */
class SearchClickListener implements ItemClickListener {
    final CangJingGeSearchFragment owner;

    SearchClickListener(CangJingGeSearchFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v, int position) {
    }
}
