/*
 * Click listener that steps through the list activity's splash images, one per click, and hides
 * the splash layout once all of them have been shown.
 */
package com.dorveto.ui.activity;

import android.view.View;

class LiveListMoreClickListener implements android.view.View.OnClickListener {
    final DorveToLiveListActivity listActivity;

    LiveListMoreClickListener(DorveToLiveListActivity huobalivelistactivity) {
        listActivity = huobalivelistactivity;
    }

    @Override
    public void onClick(View view) {
        // splashIndex is the next image to show. With three images, clicks one to three show
        // images 0, 1 and 2, and the fourth click hides the layout.
        if (listActivity.splashIndex < listActivity.splashImages.length) {
            listActivity.splashImage.setImageResource(listActivity.splashImages[listActivity.splashIndex]);
            listActivity.splashIndex++;
            return;
        } else {
            listActivity.splashLayout.setVisibility(View.GONE);
            return;
        }
    }
}
