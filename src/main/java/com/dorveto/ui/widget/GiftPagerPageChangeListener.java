/*
 * Keeps the indicator dots in step with the selected page. Scroll and state events are ignored.
 */
package com.dorveto.ui.widget;

import android.view.View;

import com.dorveto.R;
import com.dorveto.ui.widget.swipe.NoCacheViewPager;

class GiftPagerPageChangeListener implements NoCacheViewPager.PageChangeListener {
	final GiftViewPager pager;

	GiftPagerPageChangeListener(GiftViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// Selecting page 2 of 4 gives dot 2 shape_cycle_gray and dots 0, 1 and 3
		// shape_cycle_63533c. A position beyond the dot count leaves no dot gray.
		for (int i = 0; i < pager.cycleLayout.getChildCount(); i++) {
			View dot = pager.cycleLayout.getChildAt(i);
			if (i != position) {
				dot.setBackgroundResource(R.drawable.shape_cycle_63533c);
			} else {
				dot.setBackgroundResource(R.drawable.shape_cycle_gray);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
}
