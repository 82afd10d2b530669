/*
 * In onScrollingFinished, restyles the start-hour wheel's labels so that the current one is large;
 * Hour1ChangedListener is what writes startHour.
 */
package com.dorveto.ui.wheel.widget;

import com.dorveto.ui.wheel.widget.views.WheelScrollListener;
import com.dorveto.ui.wheel.widget.views.WheelView;

/**
 * 小时选择滚轮滑动事件
 */
class Hour1ScrollListener implements WheelScrollListener {

	final ChangeBirthDialog dialog;// 日历弹框

	/**
	 * @TODO 构造方法
	 * @param dialog
	 *            ：日历弹框
	 */
	Hour1ScrollListener(ChangeBirthDialog dialog) {
		this.dialog=dialog;
	}

	@Override // WheelScrollListener
	public void onScrollingStarted(WheelView wheel) {

	}

	@Override // WheelScrollListener
	public void onScrollingFinished(WheelView wheel) {
		String selected = (String) dialog.startHourAdapter.getItemText(wheel.getCurrentItem());
		dialog.updateTextSizes(selected, dialog.startHourAdapter);
	}
}
