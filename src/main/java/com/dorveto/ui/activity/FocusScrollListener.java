/*
 * Scroll listener for FocusActivity's list that calls the adapter's resumeRequests on every scroll
 * state change, whichever state is entered; onScrolled only defers to the base class.
 */
package com.dorveto.ui.activity;

import android.support.v7.widget.RecyclerView;

class FocusScrollListener extends RecyclerView.OnScrollListener {
    final FocusActivity activity;

    FocusScrollListener(FocusActivity outer) {
        activity = outer;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        activity.adapter.resumeRequests();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
