/*
 * On every change of the end-minute wheel's current item, stores that item's text in the dialog's
 * endMinute and refreshes text sizes through endMinuteAdapter. It then passes the text, parsed as
 * an int, to endMinuteIndex.
 */
package com.dorveto.ui.wheel.widget;

import com.dorveto.ui.wheel.widget.views.WheelChangedListener;
import com.dorveto.ui.wheel.widget.views.WheelView;

/**
 * 结束分钟选择滚轮改变事件
 */
class Minute2ChangedListener implements WheelChangedListener {

	final ChangeBirthDialog dialog;// 日历弹框

	/**
	 * @TODO 构造方法
	 * @param dialog
	 *            ：日历弹框
	 */
	Minute2ChangedListener(ChangeBirthDialog dialog) {
		this.dialog=dialog;
	}

	@Override // WheelChangedListener
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		
		String selected = (String) dialog.endMinuteAdapter.getItemText(wheel.getCurrentItem());
		dialog.endMinute = selected;
		dialog.updateTextSizes(selected, dialog.endMinuteAdapter);
		// Integer.parseInt throws NumberFormatException if the item text is not a plain decimal
		// number.
		dialog.endMinuteIndex(Integer.parseInt(selected));
		
	}
}
