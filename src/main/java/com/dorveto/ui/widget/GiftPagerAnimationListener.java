/*
 * Sets the pager's animating flag while the animation runs. When the animation ends, the pager is
 * hidden with GONE and the flag is cleared, so animating is true only between the start and end
 * callbacks.
 */
package com.dorveto.ui.widget;

import android.view.View;
import android.view.animation.Animation;

class GiftPagerAnimationListener implements Animation.AnimationListener {
    final GiftViewPager pager;

    GiftPagerAnimationListener(GiftViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.pager.animating = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        //do nothing with the repeat
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.pager.setVisibility(View.GONE);
        this.pager.animating = false;
    }
}
