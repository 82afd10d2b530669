/*
 * When the start-minute wheel stops scrolling, reads the text of the item it rests on from the
 * dialog's startMinuteAdapter and hands it, with that adapter, to updateTextSizes. The start of a
 * scroll does nothing.
 */
package com.dorveto.ui.wheel.widget;

import com.dorveto.ui.wheel.widget.views.WheelScrollListener;
import com.dorveto.ui.wheel.widget.views.WheelView;

/**
 * 开始分钟选择滚轮滑动事件
 */
class Minute1ScrollListener implements WheelScrollListener {

	final ChangeBirthDialog dialog;// 日历弹框

	/**
	 * @TODO 构造方法
	 * @param dialog
	 *            ：日历弹框
	 */
	Minute1ScrollListener(ChangeBirthDialog dialog) {
		this.dialog=dialog;
	}

	@Override // WheelScrollListener
	public void onScrollingStarted(WheelView wheel) {

	}

	@Override // WheelScrollListener
	public void onScrollingFinished(WheelView wheel) {
		String selected = (String) dialog.startMinuteAdapter.getItemText(wheel.getCurrentItem());
		dialog.updateTextSizes(selected, dialog.startMinuteAdapter);
	}
}
