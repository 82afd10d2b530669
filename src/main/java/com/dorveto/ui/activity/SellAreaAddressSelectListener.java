/*
 * Writes the picked address into MySellAreaListActivity after a toast. The dialog's province goes
 * into the activity's city field and its city into district, and positionText shows both separated
 * by a space.
 */
package com.dorveto.ui.activity;

import android.widget.Toast;

import com.dorveto.ui.wheel.widget.ChangeAddressDialog;

/**
 * 地址选择完毕监听器
 *
 */
class SellAreaAddressSelectListener implements ChangeAddressDialog.OnAddressSelectListener {
	/** 拥有该回调的Activity */
	final MySellAreaListActivity activity;

	SellAreaAddressSelectListener(MySellAreaListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(String province, String city) {
		activity.showToast(province+"-" + city, Toast.LENGTH_SHORT);
		activity.city = province;
		activity.district = city;
		activity.positionText.setText(String.valueOf(province+" "+city));
	}
}
