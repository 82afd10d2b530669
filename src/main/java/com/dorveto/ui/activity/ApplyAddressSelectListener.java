/*
 * Writes the province and city picked in a ChangeAddressDialog into ApplyDataActivity, after a
 * short toast shows them joined as province-city.
 */
package com.dorveto.ui.activity;

import android.widget.Toast;

import com.dorveto.ui.wheel.widget.ChangeAddressDialog;

/**
 * 地址选择完毕监听器
 *
 */
class ApplyAddressSelectListener implements ChangeAddressDialog.OnAddressSelectListener {
	/** 拥有该回调的Activity */
	final ApplyDataActivity activity;

	ApplyAddressSelectListener(ApplyDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(String province, String city) {
		activity.showToast(province+"-" + city, Toast.LENGTH_SHORT);
		// String.valueOf turns a null name into the text "null" rather than throwing.
		activity.provinceText.setText(String.valueOf(province));
		activity.cityText.setText(String.valueOf(city));
	}
}
