/*
 * Item click listener for the detail activity's list. A click creates only a local map and makes
 * no call on the activity.
 */
package com.dorveto.ui.activity;

import android.view.View;

import com.dorveto.ui.listener.ItemClickListener;

import java.util.HashMap;

class BookLibsItemClickListener implements ItemClickListener {
    final DorvetoBookLibsDetailActivity detailActivity;

    BookLibsItemClickListener(DorvetoBookLibsDetailActivity huobabooklibsdetailactivity) {
        detailActivity = huobabooklibsdetailactivity;
    }

    @Override
    public void onClick(View view, int i) {
        HashMap hashmap = new HashMap();
    }
}
