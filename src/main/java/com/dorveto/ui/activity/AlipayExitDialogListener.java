/*
 * Closes the Alipay activity whenever a button of the dialog this listener is attached to is
 * pressed; which button was pressed is ignored.
 */
package com.dorveto.ui.activity;

import android.content.DialogInterface;

class AlipayExitDialogListener implements DialogInterface.OnClickListener {
    final AlipayBaseActivity alipayActivity;

    AlipayExitDialogListener(AlipayBaseActivity alipayActivity) {
        this.alipayActivity = alipayActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        alipayActivity.finish();
    }
}
