/*
 * Turns a fling seen by the gesture detector into a Scroller fling, which the owner's scroll
 * messages then step through.
 */
package com.dorveto.ui.wheel.widget.views;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
	
	final WheelTouchScroller owner;
	
	FlingGestureListener(WheelTouchScroller owner) {
		this.owner = owner;
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }
	
	@Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// scrollY starts at 0 to match the fling's start Y. Velocity is negated because the
		// handler reports scrollY minus currY, which keeps the finger's direction.
		owner.scrollY = 0;
		owner.scroller.fling(0, owner.scrollY, 0, (int)-velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
		owner.sendScrollMessage(WheelTouchScroller.MSG_FLING);
        return true;
    }
}
