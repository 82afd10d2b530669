/*
 * When run, asks the gift layout held by the given end listener to schedule its next gift
 * animation.
 */
package com.dorveto.ui.widget;

class GiftDelayRunnable implements Runnable {
	final GiftLayout.GiftAnimationEndListener task;

	GiftDelayRunnable(GiftLayout.GiftAnimationEndListener task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		task.layout.scheduleGiftAnimation();
	}
}
