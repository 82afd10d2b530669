package com.dorveto.ui.activity;

import com.dorveto.ui.wheel.widget.ChangeAddressDialog;

class PersonSettingAddressSelectedListener implements ChangeAddressDialog.OnAddressSelectListener {
    final MyPersonSettingActivity settingActivity;

    PersonSettingAddressSelectedListener(MyPersonSettingActivity mypersonsettingactivity) {
        settingActivity = mypersonsettingactivity;
    }

    @Override
    public void onClick(String s, String s1) {
        settingActivity.positionText.setText((new StringBuilder(String.valueOf(s))).append(" ").append(s1).toString());
        settingActivity.updateUserField((new StringBuilder(String.valueOf(s))).append(",").append(s1).toString(), 6);
    }
}
