/*
 * Listens on a dialog button and calls dissolveGroup on MySchoolActivity, ignoring the dialog and
 * which button was pressed.
 */
package com.dorveto.ui.activity;

import android.content.DialogInterface;

/**
 *
 * 功能描述: 解散群确认响应器
 *
 */
class SchoolConfirmClickListener implements DialogInterface.OnClickListener {

    /** 拥有该响应器的Activity */
    final MySchoolActivity activity;

    SchoolConfirmClickListener(MySchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.dissolveGroup();
    }

}
