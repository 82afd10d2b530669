/*
 * When the removal animation ends, unpauses the gift layout and increments its switchCounter. It
 * then clears the child views, drops the queue head if there is one and sets giftView to null.
 */
package com.dorveto.ui.widget;

import android.view.animation.Animation;

class GiftRemoveAnimationListener implements Animation.AnimationListener {
	final GiftLayout layout;

	GiftRemoveAnimationListener(GiftLayout layout) {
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
		layout.switchCounter++;
		layout.removeAllViews();
		if (!layout.giftQueue.isEmpty()) {
			layout.giftQueue.poll();
		}
		layout.giftView = null;
	}
}
