/*
 * Focus listener on the settings screen for the signature field.
 */
package com.dorveto.ui.activity;

import android.view.View;

class PersonSettingSecondFieldFocusListener implements android.view.View.OnFocusChangeListener {
    final MyPersonSettingActivity settingActivity;

    PersonSettingSecondFieldFocusListener(MyPersonSettingActivity activity) {
        settingActivity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean flag) {
        // Only focus loss triggers the save, so the signature's current text is sent as user field
        // 4 once editing moves elsewhere.
        if (!flag) {
            settingActivity.updateUserField(settingActivity.signatureText.getText().toString(), 4);
        }
    }
}
