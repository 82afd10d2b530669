/*
 * In onScrollingFinished, restyles the date wheel's labels to enlarge the current item;
 * selectedDate is left unchanged here.
 */
package com.dorveto.ui.wheel.widget;

import com.dorveto.ui.wheel.widget.views.WheelScrollListener;
import com.dorveto.ui.wheel.widget.views.WheelView;

/**
 * 日期选择滚轮滑动事件
 */
class YearScrollListener implements WheelScrollListener {

	final ChangeBirthDialog dialog;// 日历弹框

	/**
	 * @TODO 构造方法
	 * @param dialog
	 *            ：日历弹框
	 */
	YearScrollListener(ChangeBirthDialog dialog) {
		this.dialog=dialog;
	}

	@Override // WheelScrollListener
	public void onScrollingStarted(WheelView wheel) {

	}

	@Override // WheelScrollListener
	public void onScrollingFinished(WheelView wheel) {
		String selected = (String) dialog.yearAdapter.getItemText(wheel.getCurrentItem());
		dialog.updateTextSizes(selected, dialog.yearAdapter);
	}
}
