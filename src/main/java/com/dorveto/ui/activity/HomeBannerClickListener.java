/*
 * Drives HomeActivity's guide overlay on each tap; splashIndex, held by the activity, is the only
 * state involved.
 */
package com.dorveto.ui.activity;

import android.view.View;

class HomeBannerClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;

    HomeBannerClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        // step through the guide images, then hide the overlay
        if (homeActivity.splashIndex < homeActivity.splashImages.length) {
            homeActivity.splashImage.setImageResource(homeActivity.splashImages[homeActivity.splashIndex]);
            // The index advances after the image is set, so splashIndex counts the images shown so
            // far. After two images, the next tap shows splashImages[2].
            homeActivity.splashIndex++;
            return;
        }
        homeActivity.splashLayout.setVisibility(View.GONE);
    }
}
