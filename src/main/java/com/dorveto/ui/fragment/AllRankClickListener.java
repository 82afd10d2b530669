/*
 * Click handler for the rank list of an AllRankFragment; it keeps that fragment so a tap can read
 * the fragment's rankList.
 */
package com.dorveto.ui.fragment;

import android.view.View;

import com.dorveto.model.bean.RankBean;
import com.dorveto.ui.listener.ItemClickListener;

class AllRankClickListener implements ItemClickListener {
    final AllRankFragment fragment;

    AllRankClickListener(AllRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view, int i) {
        if (i == 0) {
            return;
        } else {
            // The index is shifted by two, so a tap at position 3 reads rankList element 5, and
            // the list must hold more than i + 2 entries for get to succeed.
            RankBean rankbean = (RankBean) fragment.rankList.get(i + 2);
            return;
        }
    }
}
