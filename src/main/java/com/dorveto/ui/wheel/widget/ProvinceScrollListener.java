/*
 * In onScrollingFinished, restyles the province wheel's labels so that the current province is
 * shown large; ProvinceChangedListener is what sets selectedProvince.
 */
package com.dorveto.ui.wheel.widget;

import com.dorveto.ui.wheel.widget.views.WheelScrollListener;
import com.dorveto.ui.wheel.widget.views.WheelView;

/**
 * 省份滚轮滑动事件
 */
class ProvinceScrollListener implements WheelScrollListener {

	final ChangeAddressDialog dialog;// 地址弹框

	/**
	 * @TODO 构造方法
	 * @param dialog
	 *            ：地址弹框
	 */
	ProvinceScrollListener(ChangeAddressDialog dialog) {
		this.dialog=dialog;
	}

	@Override // WheelScrollListener
	public void onScrollingStarted(WheelView wheel) {

	}

	@Override // WheelScrollListener
	public void onScrollingFinished(WheelView wheel) {
		String selected = (String) dialog.provinceAdapter.getItemText(wheel.getCurrentItem());
		dialog.updateTextSizes(selected, dialog.provinceAdapter);
	}
}
