/*
 * Applies each animated value as the refresh view's visible height. The value's text is parsed as
 * an Integer, so 120 works but a float text such as "120.0" throws NumberFormatException.
 */
package com.dorveto.ui.widget;

import android.animation.ValueAnimator;

class RefreshHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final DorveToRefreshView view;

    RefreshHeightUpdateListener(DorveToRefreshView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.view.setVisiableHeight(Integer.valueOf(valueAnimator.getAnimatedValue().toString()));
    }
}
