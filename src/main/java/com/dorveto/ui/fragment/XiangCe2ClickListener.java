/*
 * Opens the album details screen for a tapped album. The extras carry state "0" and, under
 * "picture_bean", the PictureAlbumBean at the same position in albums. Positions map straight to
 * album indexes, with no leading item.
 */
package com.dorveto.ui.fragment;

import android.view.View;

import com.dorveto.model.constants.IntentParams;
import com.dorveto.ui.listener.ItemClickListener;
import com.dorveto.ui.navigation.ActivityNavigator;

import java.util.HashMap;

class XiangCe2ClickListener implements ItemClickListener {
    final XiangCe2Fragment fragment;

    XiangCe2ClickListener(XiangCe2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view, int position) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put(IntentParams.INTO_MYREPAIR_STATE, "0");
        extras.put("picture_bean", fragment.albums.get(position));
        ActivityNavigator.openXiangCeDetailsActivity(fragment.getActivity(), extras, false);
    }
}
