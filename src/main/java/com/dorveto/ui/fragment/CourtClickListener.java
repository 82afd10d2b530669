/*
 * Opens the live room of a recommended user when that user's row in FindCourtRecomendFragment is
 * tapped.
 */
package com.dorveto.ui.fragment;

import android.view.View;

import com.dorveto.model.bean.FindUserBean;
import com.dorveto.ui.listener.ItemClickListener;

import lannerix.utils.EnterLiveRoomUtils;

/**
 * Court item click listener
 */
class CourtClickListener implements ItemClickListener {
    final FindCourtRecomendFragment owner;

    CourtClickListener(FindCourtRecomendFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v, int position) {
        FindUserBean user = owner.userList.get(position);
        // Only a status of 1 leads to EnterLiveRoomUtils.getCurrentLiveInfo; any other status
        // makes the tap a no-op.
        if (user.getStatus() == 1) {
            EnterLiveRoomUtils.getCurrentLiveInfo(owner.getActivity(), user.getUser_id());
        }
    }
}
