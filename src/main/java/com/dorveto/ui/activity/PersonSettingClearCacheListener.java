/*
 * Dialog confirm listener that clears the app caches at the shared cache and image cache paths,
 * then shows the new total cache size on the settings screen.
 */
package com.dorveto.ui.activity;

import android.content.DialogInterface;

import quavilio.six.util.CacheUtils;

import com.dorveto.DorveTo;

class PersonSettingClearCacheListener implements android.content.DialogInterface.OnClickListener {
    final MyPersonSettingActivity settingActivity;

    PersonSettingClearCacheListener(MyPersonSettingActivity activity) {
        settingActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CacheUtils.clearAllCache(settingActivity.mContext, DorveTo.cachePath, DorveTo.imageCachePath);
        // If measuring the size throws, the stack trace is printed and the label falls back to
        // "0MB"; on success the method returns before reaching that line.
        try {
            settingActivity.cacheSizeText.setText(String.valueOf(CacheUtils.getTotalCacheSize(settingActivity.mContext)));
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        settingActivity.cacheSizeText.setText(String.valueOf("0MB"));
    }
}
