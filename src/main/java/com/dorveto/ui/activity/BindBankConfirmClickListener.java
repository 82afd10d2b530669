package com.dorveto.ui.activity;

import android.content.DialogInterface;

class BindBankConfirmClickListener implements android.content.DialogInterface.OnClickListener {
    final MyPersonSettingBindBankActivity bindBankActivity;

    BindBankConfirmClickListener(MyPersonSettingBindBankActivity mypersonsettingbindbankactivity) {
        bindBankActivity = mypersonsettingbindbankactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        bindBankActivity.unbindBank();
    }
}
