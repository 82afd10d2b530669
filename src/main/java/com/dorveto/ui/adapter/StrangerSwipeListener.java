package com.dorveto.ui.adapter;

import com.dorveto.ui.widget.swipe.SwipeLayout;

class StrangerSwipeListener implements SwipeLayout.SwipeStateListener {
    final StrangerAdapter adapter;

    StrangerSwipeListener(StrangerAdapter adapter) {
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
