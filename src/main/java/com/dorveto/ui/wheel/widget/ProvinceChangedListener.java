/*
 * On each province change, stores the new province, refills the dialog's city list from cityMap,
 * replaces the city wheel's adapter and moves that wheel to its first city.
 */
package com.dorveto.ui.wheel.widget;

import com.dorveto.ui.wheel.widget.views.WheelChangedListener;
import com.dorveto.ui.wheel.widget.views.WheelView;

/**
 * 省份选择滚轮改变事件
 */
class ProvinceChangedListener implements WheelChangedListener {

	final ChangeAddressDialog dialog;// 地址弹框

	/**
	 * @TODO 构造方法
	 * @param dialog
	 *            :地址弹框
	 */
	ProvinceChangedListener(ChangeAddressDialog dialog) {
		this.dialog = dialog;
	}

	@Override // WheelChangedListener
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		String selected = (String) dialog.provinceAdapter.getItemText(wheel.getCurrentItem());
		dialog.selectedProvince = selected;
		dialog.updateTextSizes(selected, dialog.provinceAdapter);
		
		String[] cityOptions = dialog.cityMap.get(selected);
		dialog.updateCities(cityOptions);

		// A new adapter is built over the refilled cityList so the wheel shows the new cities;
		// updateCities has already made selectedCity the first city if the old one is not in the
		// new list.
		dialog.cityAdapter = dialog.new AddressWheelAdapter(dialog.context, dialog.cityList, 0,dialog.selectedTextSize, dialog.normalTextSize);
		dialog.cityWheel.setVisibleItems(5);
		dialog.cityWheel.setViewAdapter(dialog.cityAdapter);
		dialog.cityWheel.setCurrentItem(0);
	}
}
