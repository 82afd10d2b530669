/*
 * Takes the province and city picked in the address dialog and shows them as a short toast joined
 * by a hyphen. For "A" and "B" the toast reads "A-B". Each value is also written into its own text
 * field on the activity.
 */
package com.dorveto.ui.activity;

import android.widget.Toast;

import com.dorveto.ui.wheel.widget.ChangeAddressDialog;

class AddressPickHandler implements ChangeAddressDialog.OnAddressSelectListener {
    AddressPickHandler(CompileInformationActivity act) {
        activity = act;
    }

    final CompileInformationActivity activity;

    @Override
    public void onClick(String province, String city) {
        activity.showToast(province + "-" + city, Toast.LENGTH_SHORT);
        activity.provinceText.setText(String.valueOf(province));
        activity.cityText.setText(String.valueOf(city));
    }
}
