/*
 * Item click listener for the wheat manager list. It keeps the activity reference, and its click
 * handler performs no action.
 */
package com.dorveto.ui.activity;

import android.view.View;

import com.dorveto.ui.listener.ItemClickListener;

class LiveManagerWheatItemClickListener implements ItemClickListener {
    final LiveManagerWheatListActivity wheatActivity;

    LiveManagerWheatItemClickListener(LiveManagerWheatListActivity activity) {
        wheatActivity = activity;
    }

    @Override
    public void onClick(View view, int i) {
    }
}
