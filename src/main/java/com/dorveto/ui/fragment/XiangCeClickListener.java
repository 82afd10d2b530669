/*
 * Handles taps on XiangCeFragment's album list. Position 0 opens TakePictureDialog in the
 * fragment's child fragment manager, with the fragment as its picture listener. Any other position
 * opens the album details screen with state "1".
 */
package com.dorveto.ui.fragment;

import android.view.View;

import com.dorveto.model.constants.IntentParams;
import com.dorveto.ui.dialog.TakePictureDialog;
import com.dorveto.ui.listener.ItemClickListener;
import com.dorveto.ui.navigation.ActivityNavigator;

import java.util.HashMap;

class XiangCeClickListener implements ItemClickListener {
    final XiangCeFragment fragment;

    XiangCeClickListener(XiangCeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view, int position) {
        // The first item opens the picture dialog; the others are album entries shifted by one
        if (position == 0) {
            TakePictureDialog dialog = new TakePictureDialog();
            dialog.show(fragment.getChildFragmentManager(), "take_picture");
            dialog.setPictureListener(fragment);
        } else {
            HashMap<String, Object> extras = new HashMap<>();
            extras.put(IntentParams.INTO_MYREPAIR_STATE, "1");
            // Tapped position 3 maps to albums index 2, because position 0 is taken by the dialog
            // item.
            extras.put("picture_bean", fragment.albums.get(position - 1));
            ActivityNavigator.openXiangCeDetailsActivity(fragment.activity, extras, false);
        }
    }
}
