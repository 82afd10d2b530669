/*
 * Shows the given text as a short Toast in the given context; the class holds no state.
 */
package com.dorveto.ui.widget.reminder;

import android.content.Context;
import android.widget.Toast;

/**
 * 未读提示小圆点的提示信息
 */
public class ReminderHelper {

    /**
     * 短暂提示一句话
     */
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
