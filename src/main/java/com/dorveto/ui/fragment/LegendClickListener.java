/*
 * Starts entering the live room of a user tapped in FindLegendRecomendFragment's dataList.
 */
package com.dorveto.ui.fragment;

import android.view.View;

import com.dorveto.model.bean.FindUserBean;
import com.dorveto.ui.listener.ItemClickListener;

import lannerix.utils.EnterLiveRoomUtils;

/**
 * Legend item click listener
 */
class LegendClickListener implements ItemClickListener {
    final FindLegendRecomendFragment owner;

    LegendClickListener(FindLegendRecomendFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v, int position) {
        FindUserBean liveUser = owner.dataList.get(position);
        // A tap is ignored unless the status is 1; the position indexes dataList directly with no
        // offset, so the list must line up with the adapter rows.
        if (liveUser.getStatus() == 1) {
            EnterLiveRoomUtils.getCurrentLiveInfo(owner.getActivity(), liveUser.getUser_id());
        }
    }
}
