/*
 * At start, pauses the layout and tags continuationView with the queue head's gift count. At end,
 * it either plays the count animation or, after 1000 ms, the continuation slide-in.
 */
package com.dorveto.ui.widget;

import android.view.animation.Animation;

class GiftShowAnimationListener implements Animation.AnimationListener {
	final GiftLayout layout;

	GiftShowAnimationListener(GiftLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		layout.paused = true;
		layout.continuationView.setTag(layout.giftQueue.peek().getGiftNum());
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		Integer currentNum = (Integer) layout.continuationView.getTag();
		// If the tag is null, or still at least the head's current count, the slide-in runs after
		// 1000 ms. If the count grew meanwhile, for example from tag 3 to 5, the count animation
		// plays.
		if (currentNum == null || currentNum.intValue() >= layout.giftQueue.peek().getGiftNum()) {
			layout.postDelayed(new GiftShowRunnable(this), 1000);
		} else {
			layout.playGiftNumAnimation();
		}
	}
}
