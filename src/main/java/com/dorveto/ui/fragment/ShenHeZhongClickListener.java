package com.dorveto.ui.fragment;

import android.view.View;

import com.dorveto.ui.listener.ItemClickListener;

/**
 * Item-click handler for this fragment. Clicks have no effect.
 */
class ShenHeZhongClickListener implements ItemClickListener {
    final ShenHeZhongFragment fragment;

    ShenHeZhongClickListener(ShenHeZhongFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view, int position) {

    }
}
