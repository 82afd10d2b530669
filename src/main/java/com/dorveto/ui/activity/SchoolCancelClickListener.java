/*
 * Listens on a dialog button and calls exitGroup on MySchoolActivity, whichever button it is
 * attached to; dialog and which are ignored.
 */
package com.dorveto.ui.activity;

import android.content.DialogInterface;

/**
 *
 * 功能描述: 退出群组响应器
 *
 */
class SchoolCancelClickListener implements DialogInterface.OnClickListener {

    /** 拥有该响应器的Activity */
    final MySchoolActivity activity;

    SchoolCancelClickListener(MySchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.exitGroup();
    }

}
