/*
 * Opens the order screen for a service tapped in XuMeiFragment, passing its s_id under the
 * "ServiceID" key.
 */
package com.dorveto.ui.fragment;

import android.util.Log;
import android.view.View;

import com.dorveto.ui.listener.ItemClickListener;
import com.dorveto.ui.navigation.ActivityNavigator;

import java.util.HashMap;

/**
 * Service item click listener
 */
class ServiceClickListener implements ItemClickListener {
    final XuMeiFragment owner;

    ServiceClickListener(XuMeiFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v, int position) {
        // The id is read from owner.services at the tapped position, so that list must hold the
        // rows the adapter shows.
        String sid = owner.services.get(position).getS_id();
        HashMap<String, Object> args = new HashMap<>();
        args.put("ServiceID", sid);
        Log.e("DORVETO", "----------------");
        ActivityNavigator.openOrderNowActivity(owner.getActivity(), args, false);
    }
}
