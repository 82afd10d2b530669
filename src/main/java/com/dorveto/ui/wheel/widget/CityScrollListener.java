/*
 * In onScrollingFinished, enlarges the label of the city wheel's current item and shrinks the
 * rest; it leaves selectedCity to CityChangedListener, which sets it on each change.
 */
package com.dorveto.ui.wheel.widget;

import com.dorveto.ui.wheel.widget.views.WheelScrollListener;
import com.dorveto.ui.wheel.widget.views.WheelView;

/**
 * 城市选择滚轮滑动事件
 */
class CityScrollListener implements WheelScrollListener {

	final ChangeAddressDialog dialog;// 地址弹框

	/**
	 * @TODO 构造方法
	 * @param dialog
	 *            ：地址弹框
	 */
	CityScrollListener(ChangeAddressDialog dialog) {
		this.dialog=dialog;
	}

	@Override // WheelScrollListener
	public void onScrollingStarted(WheelView wheel) {

	}

	@Override // WheelScrollListener
	public void onScrollingFinished(WheelView wheel) {
		String selected = (String) dialog.cityAdapter.getItemText(wheel.getCurrentItem());
		dialog.updateTextSizes(selected, dialog.cityAdapter);
	}
}
