/*
 * Scroll listener for FriendMsgFragment's list that closes any open item layouts in the adapter
 * whenever the scroll state changes.
 */
package com.dorveto.ui.fragment;

import android.support.v7.widget.RecyclerView;

/**
 * Friend message scroll listener
 */
class FriendMsgScrollListener extends RecyclerView.OnScrollListener {
    final FriendMsgFragment owner;

    FriendMsgScrollListener(FriendMsgFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // This runs on every state change, whether scrolling starts, settles or stops.
        owner.adapter.closeOpenLayouts();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
