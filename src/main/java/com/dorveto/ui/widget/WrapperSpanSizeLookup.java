package com.dorveto.ui.widget;

import android.support.v7.widget.GridLayoutManager;

class WrapperSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final GiftPagerAdapter adapter;
    final GridLayoutManager manager;

    WrapperSpanSizeLookup(final GiftPagerAdapter adapter, final GridLayoutManager manager) {
        this.adapter = adapter;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(int position) {
        // A position whose type equals either base value, e.g. the first header at MIN_VALUE,
        // spans manager.getSpanCount() columns. Every other position spans 1.
        boolean isHeaderOrFooter = adapter.getItemViewType(position) == GiftPagerAdapter.headerTypeBase
                || adapter.getItemViewType(position) == GiftPagerAdapter.footerTypeBase;
        return isHeaderOrFooter ? manager.getSpanCount() : 1;
    }
}
