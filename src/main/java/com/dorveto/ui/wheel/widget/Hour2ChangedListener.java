/*
 * Turns a change of the end-hour wheel into dialog state: it reads the selected hour text, stores
 * it in the dialog, restyles the adapter's items and passes the hour on as a number.
 */
package com.dorveto.ui.wheel.widget;

import com.dorveto.ui.wheel.widget.views.WheelChangedListener;
import com.dorveto.ui.wheel.widget.views.WheelView;

/**
 * 结束小时选择滚轮改变事件
 */
class Hour2ChangedListener implements WheelChangedListener {

	final ChangeBirthDialog dialog;// 日历弹框

	/**
	 * @TODO 构造方法
	 * @param dialog
	 *            ：日历弹框
	 */
	Hour2ChangedListener(ChangeBirthDialog dialog) {
		this.dialog=dialog;
	}

	@Override // WheelChangedListener
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		
		// Reads the wheel's current item, not newValue; the cast needs the adapter's item text to
		// be a String.
		String selected = (String) dialog.endHourAdapter.getItemText(wheel.getCurrentItem());
		dialog.endHour = selected;
		dialog.updateTextSizes(selected, dialog.endHourAdapter);
		// The text must be digits, so "09" gives 9; any other text makes parseInt throw.
		dialog.endHourIndex(Integer.parseInt(selected));
		
	}
}
