package com.dorveto.ui.adapter;

import com.dorveto.ui.widget.swipe.SwipeLayout;

/**
 * Keeps FriendAdapter's set of swiped-open rows: a row starting to open closes the others first.
 */
class FriendSwipeListener implements SwipeLayout.SwipeStateListener {
    final FriendAdapter adapter;

    FriendSwipeListener(FriendAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onOpen(SwipeLayout layout) {
        adapter.openLayouts.add(layout);
    }

    @Override
    public void onClose(SwipeLayout layout) {
        adapter.openLayouts.remove(layout);
    }

    @Override
    public void onStartOpen(SwipeLayout layout) {
        adapter.closeOpenLayouts();
        adapter.openLayouts.add(layout);
    }

    @Override
    public void onStartClose(SwipeLayout layout) {
    }
}
