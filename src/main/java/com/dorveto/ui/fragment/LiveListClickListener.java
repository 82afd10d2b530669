/*
 * Enters a live room from the live list. The tapped position picks a LiveBaseBean from the
 * fragment's liveList, and its live_id is passed to EnterLiveRoomUtils.getCurrentLiveInfo.
 */
package com.dorveto.ui.fragment;

import android.view.View;

import com.dorveto.model.bean.LiveBaseBean;
import com.dorveto.ui.listener.ItemClickListener;

import lannerix.utils.EnterLiveRoomUtils;

class LiveListClickListener implements ItemClickListener {
    final LiveListFragment fragment;

    LiveListClickListener(LiveListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view, int position) {
        LiveBaseBean bean = fragment.liveList.get(position);
        EnterLiveRoomUtils.getCurrentLiveInfo(fragment.getActivity(), bean.getLive_id());
    }
}
