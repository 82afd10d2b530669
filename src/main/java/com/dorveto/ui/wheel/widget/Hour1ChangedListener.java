/*
 * Tracks the start-hour wheel of ChangeBirthDialog: on each change it stores the current label as
 * startHour, which onClick later reports, and restyles the labels.
 */
package com.dorveto.ui.wheel.widget;

import com.dorveto.ui.wheel.widget.views.WheelChangedListener;
import com.dorveto.ui.wheel.widget.views.WheelView;

/**
 * 小时选择滚轮改变事件
 */
class Hour1ChangedListener implements WheelChangedListener {

	final ChangeBirthDialog dialog;// 日历弹框

	/**
	 * @TODO 构造方法
	 * @param dialog
	 *            ：日历弹框
	 */
	Hour1ChangedListener(ChangeBirthDialog dialog) {
		this.dialog=dialog;
	}

	@Override // WheelChangedListener
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		
		// Labels are plain integers, so the parseInt below receives a value from 0 to 23.
		String selected = (String) dialog.startHourAdapter.getItemText(wheel.getCurrentItem());
		dialog.startHour = selected;
		dialog.updateTextSizes(selected, dialog.startHourAdapter);
		dialog.startHourIndex(Integer.parseInt(selected));
		
	}
}
