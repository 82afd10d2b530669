/*
 * Receives the province and city picked in the ChangeAddressDialog during registration. It stores
 * them in the RegisterActivity's defaultProvince and defaultDistrict, toasts them joined by a
 * hyphen, and shows them separated by a space.
 */
package com.dorveto.ui.activity;

import android.widget.Toast;

import com.dorveto.ui.wheel.widget.ChangeAddressDialog;

class RegisterAddressCallback implements ChangeAddressDialog.OnAddressSelectListener {

  final RegisterActivity activity;

  RegisterAddressCallback(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(String province, String city) {
    activity.defaultProvince = province;
    activity.defaultDistrict = city;
    Toast.makeText(activity, province + "-" + city,
        Toast.LENGTH_LONG).show();
    activity.cityText.setText(String.valueOf(province+" "+city));
  }
}
