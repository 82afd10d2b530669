/*
 * Item-click listener that holds a WuLinMiJiSearchFragment; its onClick body is empty, so taps
 * trigger nothing.
 */
package com.dorveto.ui.fragment;

import android.view.View;

import com.dorveto.ui.listener.ItemClickListener;

class WuLinMiJiSearchClickListener implements ItemClickListener {
    final WuLinMiJiSearchFragment fragment;

    WuLinMiJiSearchClickListener(WuLinMiJiSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view, int position) {

    }
}
