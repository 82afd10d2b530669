/*
 * Click listener for FindFuHaoFragment; position 0 is ignored, and any other position reads
 * userList at position + 2, so row 3 reads element 5.
 */
package com.dorveto.ui.fragment;

import android.view.View;

import com.dorveto.model.bean.BaseUserBean;
import com.dorveto.ui.listener.ItemClickListener;

/**
 * Wealth item click listener
 */
class WealthClickListener implements ItemClickListener {
    final FindFuHaoFragment owner;

    WealthClickListener(FindFuHaoFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v, int position) {
        if (position != 0) {
            BaseUserBean user = owner.userList.get(position + 2);
        }
    }
}
