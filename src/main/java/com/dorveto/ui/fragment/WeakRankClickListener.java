/*
 * Handles taps on WeakRankFragment's list: position 0 is ignored, and any other position reads the
 * RankBean two entries further on in rankList.
 */
package com.dorveto.ui.fragment;

import android.view.View;

import com.dorveto.model.bean.RankBean;
import com.dorveto.ui.listener.ItemClickListener;

class WeakRankClickListener implements ItemClickListener {
    final WeakRankFragment fragment;

    WeakRankClickListener(WeakRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view, int position) {
        if (position != 0) {
            RankBean rankBean = fragment.rankList.get(position + 2);
        }
    }
}
