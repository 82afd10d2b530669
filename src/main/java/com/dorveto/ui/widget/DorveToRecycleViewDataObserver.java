package com.dorveto.ui.widget;

import android.support.v7.widget.RecyclerView;

/**
 * Relays inner-adapter change notifications to wrapAdapter, shifting start positions past the
 * header views; with 2 headers, inner position 0 becomes 2.
 */
class DorveToRecycleViewDataObserver extends RecyclerView.c_2 {
    final DorveToRecycleView view;

    DorveToRecycleViewDataObserver(DorveToRecycleView view) {
        this.view = view;
    }

    @Override
    public void a() {
        super.a();
        this.view.wrapAdapter.e();
    }

    @Override
    public void a(int positionStart, int itemCount) {
        super.a(positionStart, itemCount);
        this.view.wrapAdapter.a(positionStart + this.view.headerViews.size(), itemCount - this.view.footerViews.size());
    }

    @Override
    public void b(int positionStart, int itemCount) {
        super.b(positionStart, itemCount);
        this.view.wrapAdapter.b(positionStart + this.view.headerViews.size(), itemCount - this.view.footerViews.size());
    }
}
