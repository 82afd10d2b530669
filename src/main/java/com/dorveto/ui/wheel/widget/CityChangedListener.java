/*
 * Keeps the address dialog's selectedCity in step with the city wheel, reading the label through
 * whichever cityAdapter the dialog currently holds.
 */
package com.dorveto.ui.wheel.widget;

import com.dorveto.ui.wheel.widget.views.WheelChangedListener;
import com.dorveto.ui.wheel.widget.views.WheelView;

/**
 * 城市选择滚轮改变事件
 */
class CityChangedListener implements WheelChangedListener {

	final ChangeAddressDialog dialog;// 地址弹框

	/**
	 * @TODO 构造方法
	 * @param dialog
	 *            ：地址弹框
	 */
	CityChangedListener(ChangeAddressDialog dialog) {
		this.dialog=dialog;
	}

	@Override // WheelChangedListener
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// dialog.cityAdapter is read on each event, so it follows the new adapter that
		// ProvinceChangedListener swaps in.
		String selected = (String) dialog.cityAdapter.getItemText(wheel.getCurrentItem());
		dialog.selectedCity = selected;
		dialog.updateTextSizes(selected, dialog.cityAdapter);
	}
}
