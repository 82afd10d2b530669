/*
 * Dialog button listener that only closes the dialog it was clicked in, leaving the bank-binding
 * activity untouched.
 */
package com.dorveto.ui.activity;

import android.content.DialogInterface;

class BindBankDismissClickListener implements android.content.DialogInterface.OnClickListener {
    final MyPersonSettingBindBankActivity bindBankActivity;

    BindBankDismissClickListener(MyPersonSettingBindBankActivity activity) {
        bindBankActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
