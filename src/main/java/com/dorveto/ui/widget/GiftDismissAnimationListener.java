/*
 * When the dismiss animation ends, clears the layout's paused flag, removes all its child views
 * and drops the head of the gift queue if there is one.
 */
package com.dorveto.ui.widget;

import android.view.animation.Animation;

class GiftDismissAnimationListener implements Animation.AnimationListener {
	final GiftLayout layout;

	GiftDismissAnimationListener(GiftLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		layout.paused = false;
		layout.removeAllViews();
		if (!layout.giftQueue.isEmpty()) {
			layout.giftQueue.poll();
		}
	}
}
