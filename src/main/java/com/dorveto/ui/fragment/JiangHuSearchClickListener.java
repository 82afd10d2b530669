/*
 * Item-click listener that holds a JiangHuSearchFragment; its onClick body is empty, so taps
 * trigger nothing.
 */
package com.dorveto.ui.fragment;

import android.view.View;

import com.dorveto.ui.listener.ItemClickListener;

class JiangHuSearchClickListener implements ItemClickListener {
    final JiangHuSearchFragment fragment;

    JiangHuSearchClickListener(JiangHuSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view, int position) {

    }
}
