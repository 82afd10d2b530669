/*
 * Steps DorveToBookLibsActivity's guide overlay one image per tap, with splashIndex as the cursor
 * kept on the activity.
 */
package com.dorveto.ui.activity;

import android.view.View;

class DorveToBookLibsBannerClickListener implements View.OnClickListener {
    final DorveToBookLibsActivity libsActivity;

    DorveToBookLibsBannerClickListener(DorveToBookLibsActivity libsActivity) {
        this.libsActivity = libsActivity;
    }

    @Override
    public void onClick(View view) {
        // step through the guide images, then hide the overlay
        if (libsActivity.splashIndex < libsActivity.splashImages.length) {
            libsActivity.splashImage.setImageResource(libsActivity.splashImages[libsActivity.splashIndex]);
            libsActivity.splashIndex++;
            return;
        }
        // Once splashIndex equals the array length, every tap lands here. With an empty image
        // array, the first tap already hides the overlay.
        libsActivity.splashLayout.setVisibility(View.GONE);
    }
}
