package com.dorveto.ui.activity;

import android.content.DialogInterface;

class BindBankDismissClickListener implements android.content.DialogInterface.OnClickListener {
    final MyPersonSettingBindBankActivity bindBankActivity;

    BindBankDismissClickListener(MyPersonSettingBindBankActivity mypersonsettingbindbankactivity) {
        bindBankActivity = mypersonsettingbindbankactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
