/*
 * Dialog button listener for the detail activity that only closes the dialog it was clicked in.
 */
package com.dorveto.ui.activity;

import android.content.DialogInterface;

class BookLibsDismissClickListener implements android.content.DialogInterface.OnClickListener {
    final DorvetoBookLibsDetailActivity detailActivity;

    BookLibsDismissClickListener(DorvetoBookLibsDetailActivity huobabooklibsdetailactivity) {
        detailActivity = huobabooklibsdetailactivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
