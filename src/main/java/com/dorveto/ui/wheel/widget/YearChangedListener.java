/*
 * Stores the date wheel's current label, such as 3月29日, as the dialog's selectedDate, which
 * onClick splits into month and day, and restyles that wheel's labels.
 */
package com.dorveto.ui.wheel.widget;

import com.dorveto.ui.wheel.widget.views.WheelChangedListener;
import com.dorveto.ui.wheel.widget.views.WheelView;

/**
 * 日期选择滚轮改变事件
 */
class YearChangedListener implements WheelChangedListener {

	final ChangeBirthDialog dialog;// 日历弹框

	/**
	 * @TODO 构造方法
	 * @param dialog
	 *            ：日历弹框
	 */
	YearChangedListener(ChangeBirthDialog dialog) {
		this.dialog=dialog;
	}

	@Override // WheelChangedListener
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		String selected = (String) dialog.yearAdapter.getItemText(wheel.getCurrentItem());
		dialog.selectedDate = selected;
		dialog.updateTextSizes(selected, dialog.yearAdapter);
		dialog.remainingDays(dialog.month,dialog.day);
	}
}
