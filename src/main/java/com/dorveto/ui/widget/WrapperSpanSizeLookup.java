package com.dorveto.ui.widget;

import android.support.v7.widget.GridLayoutManager;

class WrapperSpanSizeLookup extends GridLayoutManager.b_2 {
    final GiftPagerAdapter adapter;
    final GridLayoutManager manager;

    WrapperSpanSizeLookup(final GiftPagerAdapter adapter, final GridLayoutManager manager) {
        this.adapter = adapter;
        this.manager = manager;
    }

    @Override
    public int a(int position) {
        // A position whose type equals either base value, e.g. the first header at MIN_VALUE,
        // spans manager.b() columns. Every other position spans 1.
        boolean isHeaderOrFooter = adapter.b(position) == GiftPagerAdapter.headerTypeBase
                || adapter.b(position) == GiftPagerAdapter.footerTypeBase;
        return isHeaderOrFooter ? manager.b() : 1;
    }
}
