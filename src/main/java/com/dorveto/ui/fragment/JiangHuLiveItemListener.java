/*
 * Item-click listener that JiangHuSearchCallback puts on the live-result list; its onClick body is
 * empty, so taps do nothing.
 */
package com.dorveto.ui.fragment;

import android.view.View;

import com.dorveto.ui.listener.ItemClickListener;

class JiangHuLiveItemListener implements ItemClickListener {
    final JiangHuSearchCallback callback;

    JiangHuLiveItemListener(JiangHuSearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view, int position) {

    }
}
