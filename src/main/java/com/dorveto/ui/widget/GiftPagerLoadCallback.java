/*
 * Receives gift data for the gift pager. On success the list replaces pager.gifts in place. When
 * loading completes, the adapter is refreshed and one indicator dot per page is appended to
 * cycleLayout. Error statuses and failures are ignored.
 */
package com.dorveto.ui.widget;

import android.view.View;
import android.widget.LinearLayout;

import quavilio.six.base.BaseActivity;
import quavilio.six.util.ViewUtils;

import com.dorveto.R;
import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.GiftBean;

import java.util.List;

class GiftPagerLoadCallback extends BaseDataCallback {
	final GiftViewPager pager;

	GiftPagerLoadCallback(GiftViewPager pager, BaseActivity context, String key, boolean isShowLoading) {
		super(context, key, isShowLoading);
		this.pager = pager;
	}

	@Override
	public void onErrorStatus(int errorStatus) {
		
	}

	@Override
	public void onBindData(Object data) {
		// The cast is unchecked, so data is assumed to be a List of GiftBean.
		replaceGifts((List<GiftBean>) data);
	}
	
	public void replaceGifts(List<GiftBean> gifts) {
		// Clearing and refilling keeps pager.gifts as the same list instance, so any holder of
		// that reference sees the new gifts.
		pager.gifts.clear();
		pager.gifts.addAll(gifts);
	}

	@Override
	public void onFailture(Throwable t) {
		
	}
	
	@Override
	public void onLoadingCompleted() {
		pager.adapter.notifyDataSetChanged();
		// The page count is read after notifyDataSetChanged, so one dot is added for each page of
		// the refreshed adapter.
		for (int i = 0; i < pager.viewPager.getAdapter().getCount(); i++) {
			View dot = new View(pager.context);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewUtils.dip2px(pager.context, 10), ViewUtils.dip2px(pager.context, 10));
			dot.setLayoutParams(layoutParams);
			// Dot 0 gets shape_cycle_gray, the same shape GiftPagerPageChangeListener gives the
			// selected page. Every later dot gets shape_cycle_63533c and a 7dp left gap.
			if (i != 0) {
				layoutParams.leftMargin = ViewUtils.dip2px(pager.context, 7);
				dot.setBackgroundResource(R.drawable.shape_cycle_63533c);
			} else {
				dot.setBackgroundResource(R.drawable.shape_cycle_gray);
			}
			pager.cycleLayout.addView(dot);
		}
	}
}
