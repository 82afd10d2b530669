/*
 * Advances the guide overlay of DorveToBookActivity by one image per tap, using the activity's
 * splashIndex as the shared cursor.
 */
package com.dorveto.ui.activity;

import android.view.View;

class DorveToBookBannerClickListener implements View.OnClickListener {
    final DorveToBookActivity bookActivity;

    DorveToBookBannerClickListener(DorveToBookActivity bookActivity) {
        this.bookActivity = bookActivity;
    }

    @Override
    public void onClick(View view) {
        // step through the guide images, then hide the overlay
        if (bookActivity.splashIndex < bookActivity.splashImages.length) {
            bookActivity.splashImage.setImageResource(bookActivity.splashImages[bookActivity.splashIndex]);
            bookActivity.splashIndex++;
        } else {
            // Example with three images: taps one to three show images 0, 1 and 2, and the fourth
            // tap reaches here and hides the layout.
            bookActivity.splashLayout.setVisibility(View.GONE);
        }
    }
}
