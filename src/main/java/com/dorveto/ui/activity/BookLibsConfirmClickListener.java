/*
 * Dialog confirm listener for the detail activity: pressing the button calls loadLikeState on it,
 * with nothing else done.
 */
package com.dorveto.ui.activity;

import android.content.DialogInterface;

class BookLibsConfirmClickListener implements android.content.DialogInterface.OnClickListener {
    final DorvetoBookLibsDetailActivity detailActivity;

    BookLibsConfirmClickListener(DorvetoBookLibsDetailActivity huobabooklibsdetailactivity) {
        detailActivity = huobabooklibsdetailactivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        detailActivity.loadLikeState();
    }
}
