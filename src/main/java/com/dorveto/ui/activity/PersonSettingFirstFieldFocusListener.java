/*
 * Focus listener on the settings screen for the nickname field.
 */
package com.dorveto.ui.activity;

import android.view.View;

class PersonSettingFirstFieldFocusListener implements android.view.View.OnFocusChangeListener {
    final MyPersonSettingActivity settingActivity;

    PersonSettingFirstFieldFocusListener(MyPersonSettingActivity activity) {
        settingActivity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean flag) {
        // Only focus loss triggers the save, so the nickname's current text is sent as user field
        // 2 once editing moves elsewhere.
        if (!flag) {
            settingActivity.updateUserField(settingActivity.nicknameEdit.getText().toString(), 2);
        }
    }
}
