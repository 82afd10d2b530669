/*
 * Handles a room-entry response for DorveToLiveRoomSettingFragment. On a successful Repo it sets
 * the user's id status to 1, stores the nickname and the returned LiveBaseBean as the current live
 * info, and starts LiveActivity with id_status 1. Unsuccessful responses, errors and completion do
 * nothing.
 */
package com.dorveto.ui.fragment;

import android.content.Intent;

import com.dorveto.model.bean.LiveBaseBean;
import com.dorveto.model.bean.Repo;

import rx.Observer;

import lannerix.model.CurLiveInfo;
import lannerix.model.MySelfInfo;
import lannerix.views.LiveActivity;

class RoomEnterSubscriber implements Observer<Repo<LiveBaseBean>> {
    final DorveToLiveRoomSettingFragment fragment;

    RoomEnterSubscriber(DorveToLiveRoomSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onNext(Repo<LiveBaseBean> baseBeanRepo) {
        if (baseBeanRepo.isSuccess()) {
            final Intent intent = new Intent(fragment.getActivity(), LiveActivity.class);
            intent.putExtra("id_status", 1);
            // These singletons are filled before startActivity, so LiveActivity already finds them
            // set when it starts.
            MySelfInfo.getInstance().setIdStatus(1);
            MySelfInfo.getInstance().setNickName(baseBeanRepo.data.getUser_name());
            CurLiveInfo.setCurrentLiveInfo(baseBeanRepo.data);
            fragment.startActivity(intent);
        }
    }
}
