/*
 * Keeps FocusAdapter.openedLayouts in step with row swipes. Starting to open a row closes all
 * tracked rows and tracks the new one. A finished open adds it again, which the set ignores, and a
 * close removes it.
 */
package com.dorveto.ui.adapter;

import com.dorveto.ui.widget.swipe.SwipeLayout;

class FocusSwipeListener implements SwipeLayout.SwipeStateListener {
    final FocusAdapter adapter;

    FocusSwipeListener(FocusAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onOpen(SwipeLayout view) {
        adapter.openedLayouts.add(view);
    }

    @Override
    public void onStartOpen(SwipeLayout view) {
        adapter.closeOpenedLayouts();
        adapter.openedLayouts.add(view);
    }

    @Override
    public void onClose(SwipeLayout view) {
        adapter.openedLayouts.remove(view);
    }

    @Override
    public void onStartClose(SwipeLayout view) {
    }
}
