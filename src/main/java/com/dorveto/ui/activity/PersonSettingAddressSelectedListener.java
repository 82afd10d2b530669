/*
 * Address picker listener that shows the chosen province and city on the settings screen and sends
 * them to the activity as user field 6.
 */
package com.dorveto.ui.activity;

import com.dorveto.ui.wheel.widget.ChangeAddressDialog;

class PersonSettingAddressSelectedListener implements ChangeAddressDialog.OnAddressSelectListener {
    final MyPersonSettingActivity settingActivity;

    PersonSettingAddressSelectedListener(MyPersonSettingActivity activity) {
        settingActivity = activity;
    }

    @Override
    public void onClick(String province, String city) {
        // The address is displayed with a space but sent with a comma: province "A" and city "B"
        // show as "A B" and are saved as "A,B".
        settingActivity.positionText.setText((new StringBuilder(String.valueOf(province))).append(" ").append(city).toString());
        settingActivity.updateUserField((new StringBuilder(String.valueOf(province))).append(",").append(city).toString(), 6);
    }
}
