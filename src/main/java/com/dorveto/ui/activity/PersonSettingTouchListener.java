/*
 * Touch listener that moves focus onto the settings screen's focus catcher view, so any edit field
 * holding focus loses it. Returning false leaves the touch to normal handling.
 */
package com.dorveto.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class PersonSettingTouchListener implements android.view.View.OnTouchListener {
    final MyPersonSettingActivity settingActivity;

    PersonSettingTouchListener(MyPersonSettingActivity activity) {
        settingActivity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        // The view is made focusable in both modes first, since requestFocus is refused by a view
        // that cannot take focus.
        settingActivity.focusCatcher.setFocusable(true);
        settingActivity.focusCatcher.setFocusableInTouchMode(true);
        settingActivity.focusCatcher.requestFocus();
        return false;
    }
}
