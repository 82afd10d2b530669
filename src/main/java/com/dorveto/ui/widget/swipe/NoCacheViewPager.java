/*
 * ViewPager subclass that adds only the two standard constructors and a PageChangeListener
 * interface that is ViewPager.OnPageChangeListener under another name; paging itself is inherited
 * unchanged.
 */
package com.dorveto.ui.widget.swipe;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 礼物分页用的 ViewPager
 */
public class NoCacheViewPager extends ViewPager {

    /**
     * 翻页监听
     */
    public interface PageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public NoCacheViewPager(Context context) {
        super(context);
    }

    public NoCacheViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
