/*
 * Turns the animator's Float fraction into the ring's rotateAngle and requests a redraw. For
 * example, 0.25 sets rotateAngle to 90.
 */
package com.dorveto.ui.widget;

import android.animation.ValueAnimator;

class RingAngleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final LVCircularRing ring;

	RingAngleUpdateListener(LVCircularRing ring) {
		this.ring = ring;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float cavas = (Float) animation.getAnimatedValue();
		ring.rotateAngle = cavas * 360;
		ring.invalidate();
	}
}
