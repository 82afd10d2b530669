/*
 * On every change of the start-minute wheel's current item, stores that item's text in the
 * dialog's startMinute and refreshes text sizes through startMinuteAdapter. It then passes the
 * text, parsed as an int, to startMinuteIndex.
 */
package com.dorveto.ui.wheel.widget;

import com.dorveto.ui.wheel.widget.views.WheelChangedListener;
import com.dorveto.ui.wheel.widget.views.WheelView;

/**
 * 开始分钟选择滚轮改变事件
 */
class Minute1ChangedListener implements WheelChangedListener {

	final ChangeBirthDialog dialog;// 日历弹框

	/**
	 * @TODO 构造方法
	 * @param dialog
	 *            ：日历弹框
	 */
	Minute1ChangedListener(ChangeBirthDialog dialog) {
		this.dialog=dialog;
	}

	@Override // WheelChangedListener
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		
		String selected = (String) dialog.startMinuteAdapter.getItemText(wheel.getCurrentItem());
		dialog.startMinute = selected;
		dialog.updateTextSizes(selected, dialog.startMinuteAdapter);
		// Integer.parseInt throws NumberFormatException if the adapter's item text is not a plain
		// decimal number, so minute items must be numeric strings.
		dialog.startMinuteIndex(Integer.parseInt(selected));
		
	}
}
