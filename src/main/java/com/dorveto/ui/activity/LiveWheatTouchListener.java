/*
 * Touch listener for the wheat list activity's list that closes a swiped-open row when the list is
 * touched.
 */
package com.dorveto.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dorveto.ui.widget.ItemHorizonalLayout;

class LiveWheatTouchListener implements android.view.View.OnTouchListener {
    final LiveWheatListActivity wheatActivity;

    LiveWheatTouchListener(LiveWheatListActivity activity) {
        wheatActivity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        RecyclerView.LayoutManager layoutManager = wheatActivity.micList.getLayoutManager();
        // Close the first swiped-open item and consume the touch
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View view1 = layoutManager.getChildAt(i);
            if (view1 instanceof ItemHorizonalLayout) {
                ItemHorizonalLayout layout = (ItemHorizonalLayout) view1;
                if (layout.opened) {
                    // The row slides closed and its flag is cleared, so only one row closes per
                    // touch and the next touch is not swallowed by the same row.
                    layout.smoothSlideTo(0, 0);
                    layout.opened = false;
                    return true;
                }
            }
        }

        // No open row was found, so returning false lets the list handle the touch normally.
        return false;
    }
}
