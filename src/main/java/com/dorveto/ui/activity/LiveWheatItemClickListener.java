/*
 * Item click listener for the wheat list. It keeps the activity reference, and its click handler
 * performs no action.
 */
package com.dorveto.ui.activity;

import android.view.View;

import com.dorveto.ui.listener.ItemClickListener;

class LiveWheatItemClickListener implements ItemClickListener {
    final LiveWheatListActivity wheatActivity;

    LiveWheatItemClickListener(LiveWheatListActivity activity) {
        wheatActivity = activity;
    }

    @Override
    public void onClick(View view, int i) {
    }
}
