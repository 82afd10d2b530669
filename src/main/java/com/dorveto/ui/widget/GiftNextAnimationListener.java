/*
 * Pauses the gift layout when the animation starts. When it ends, the current gift view shows the
 * queue head's gift count and receives a new end listener.
 */
package com.dorveto.ui.widget;

import android.view.animation.Animation;

class GiftNextAnimationListener implements Animation.AnimationListener {
	final GiftLayout layout;

	GiftNextAnimationListener(GiftLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		layout.paused = true;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The queue head must still be present here, because peek() on an empty queue returns
		// null.
		layout.giftView.showGiftCount(layout.new GiftAnimationEndListener(), layout.giftQueue.peek().getGiftNum());
	}
}
