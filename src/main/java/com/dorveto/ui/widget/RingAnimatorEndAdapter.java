/*
 * End listener for the ring whose onAnimationEnd only calls the empty AnimatorListenerAdapter base
 * method, so the ring is left unchanged.
 */
package com.dorveto.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RingAnimatorEndAdapter extends AnimatorListenerAdapter {
    final LVCircularRing ring;

    RingAnimatorEndAdapter(LVCircularRing ring) {
        this.ring = ring;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
