/*
 * Keeps a header/footer-wrapping adapter in step with the adapter this observer watches. Each
 * change notification is re-sent to view.headerFooterAdapter, with positions moved past the header
 * views.
 */
package com.dorveto.ui.widget;

import android.support.v7.widget.RecyclerView;

/**
 * Relays inner-adapter change notifications to headerFooterAdapter, shifting start positions past the
 * header views; with 2 headers, inner position 0 becomes 2.
 */
class DorveToRecycleViewDataObserver extends RecyclerView.AdapterDataObserver {
    final DorveToRecycleView view;

    DorveToRecycleViewDataObserver(DorveToRecycleView view) {
        this.view = view;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // A full data-set change carries no positions, so nothing needs shifting.
        this.view.headerFooterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        // headerViews.size() is read on every call, so headers added later shift the following
        // notifications too. Footers come after the inner items and need no adjustment.
        this.view.headerFooterAdapter.notifyItemRangeInserted(positionStart + this.view.headerViews.size(), itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        this.view.headerFooterAdapter.notifyItemRangeRemoved(positionStart + this.view.headerViews.size(), itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        this.view.headerFooterAdapter.notifyItemRangeChanged(positionStart + this.view.headerViews.size(), itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        // Both ends are shifted by the header count. For example, with 2 headers a move from 0 to
        // 3 is reported as 2 to 5.
        this.view.headerFooterAdapter.notifyItemMoved(fromPosition + this.view.headerViews.size(), toPosition + this.view.headerViews.size());
    }
}
