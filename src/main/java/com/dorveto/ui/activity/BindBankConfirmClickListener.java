/*
 * Dialog button listener that, when pressed, asks the bank-binding activity it holds to unbind the
 * bank card, with no other work.
 */
package com.dorveto.ui.activity;

import android.content.DialogInterface;

class BindBankConfirmClickListener implements android.content.DialogInterface.OnClickListener {
    final MyPersonSettingBindBankActivity bindBankActivity;

    BindBankConfirmClickListener(MyPersonSettingBindBankActivity activity) {
        bindBankActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        bindBankActivity.unbindBank();
    }
}
