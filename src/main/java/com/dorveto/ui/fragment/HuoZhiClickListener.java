/*
 * Enters the live room of a user tapped in FindHuoZhiFragment; a tap at position 0 does nothing.
 */
package com.dorveto.ui.fragment;

import android.view.View;

import com.dorveto.model.bean.BaseUserBean;
import com.dorveto.ui.listener.ItemClickListener;

import lannerix.utils.EnterLiveRoomUtils;

/**
 * Huozhi item click listener
 */
class HuoZhiClickListener implements ItemClickListener {
    final FindHuoZhiFragment owner;

    HuoZhiClickListener(FindHuoZhiFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v, int position) {
        if (position != 0) {
            // The list index is offset by two from the row position, so row 1 reads userList
            // element 3; only a status of 1 opens the live room.
            BaseUserBean user = owner.userList.get(position + 2);
            if (user.getStatus() == 1) {
                EnterLiveRoomUtils.getCurrentLiveInfo(owner.getActivity(), user.getUser_id());
            }
        }
    }
}
