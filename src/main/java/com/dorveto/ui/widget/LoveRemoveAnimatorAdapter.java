/*
 * When the watched animation ends, removes the view from the love layout and cancels the stored
 * ValueAnimator, which can be a different animator from the one that ended.
 */
package com.dorveto.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

class LoveRemoveAnimatorAdapter extends AnimatorListenerAdapter {
    final LoveLayout layout;
    final View view;
    final ValueAnimator animator;

    LoveRemoveAnimatorAdapter(LoveLayout layout, View view, ValueAnimator animator) {
        this.layout = layout;
        this.view = view;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.removeView(view);
        animator.cancel();
    }
}
