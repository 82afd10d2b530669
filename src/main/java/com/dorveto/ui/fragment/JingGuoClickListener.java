/*
 * Opens the order screen for a tapped service. It reads the s_id of the serviceList entry at the
 * tapped position and passes it under the key "ServiceID" to
 * ActivityNavigator.openOrderNowActivity.
 */
package com.dorveto.ui.fragment;

import android.view.View;

import com.dorveto.ui.listener.ItemClickListener;
import com.dorveto.ui.navigation.ActivityNavigator;

import java.util.HashMap;

class JingGuoClickListener implements ItemClickListener {
    final JingGuoFragment fragment;

    JingGuoClickListener(JingGuoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view, int position) {
        String s_id = fragment.serviceList.get(position).getS_id();
        HashMap<String, Object> map = new HashMap<>();
        map.put("ServiceID", s_id);
        ActivityNavigator.openOrderNowActivity(fragment.getActivity(), map, false);
    }
}
