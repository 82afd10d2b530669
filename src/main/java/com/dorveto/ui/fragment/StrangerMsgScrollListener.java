/*
 * Scroll listener for StrangerMsgFragment's list. onScrolled only calls the superclass, so
 * movement while scrolling has no effect here.
 */
package com.dorveto.ui.fragment;

import android.support.v7.widget.RecyclerView;

/**
 * Calls adapter.closeOpenLayouts() on every scroll-state change.
 */
class StrangerMsgScrollListener extends RecyclerView.OnScrollListener {
    final StrangerMsgFragment fragment;

    StrangerMsgScrollListener(StrangerMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Runs for every new state, including the return to idle, not only when a drag begins.
        fragment.adapter.closeOpenLayouts();
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
