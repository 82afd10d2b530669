/*
 * In onScrollingFinished, reads the end-minute wheel's current label through endMinuteAdapter and
 * restyles that wheel's labels; it does not write endMinute.
 */
package com.dorveto.ui.wheel.widget;

import com.dorveto.ui.wheel.widget.views.WheelScrollListener;
import com.dorveto.ui.wheel.widget.views.WheelView;

/**
 * 分钟选择滚轮滑动事件
 */
class Minute2ScrollListener implements WheelScrollListener {

	final ChangeBirthDialog dialog;// 日历弹框

	/**
	 * @TODO 构造方法
	 * @param dialog
	 *            ：日历弹框
	 */
	Minute2ScrollListener(ChangeBirthDialog dialog) {
		this.dialog=dialog;
	}

	@Override // WheelScrollListener
	public void onScrollingStarted(WheelView wheel) {
		
	}

	@Override // WheelScrollListener
	public void onScrollingFinished(WheelView wheel) {
		String selected = (String) dialog.endMinuteAdapter.getItemText(wheel.getCurrentItem());
		dialog.updateTextSizes(selected, dialog.endMinuteAdapter);
	}
}
