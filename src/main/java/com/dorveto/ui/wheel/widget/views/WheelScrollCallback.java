/*
 * Connects the touch scroller to the wheel. It flags scrolling on start, applies each distance
 * through doScroll and clamps the offset to one view height. On end it resets the offset, and on
 * release it smooth-scrolls back any leftover offset.
 */
package com.dorveto.ui.wheel.widget.views;

class WheelScrollCallback implements WheelTouchScroller.ScrollListener {

	final WheelView wheel;
	
	WheelScrollCallback(WheelView wheel) {
		this.wheel = wheel;
	}
	
	@Override
	public void onScrollStart() {
		wheel.scrollingPerformed = true;
		wheel.notifyScrollingStarted();
	}

	@Override
	public void onScrolled(int distance) {
		wheel.doScroll(distance);
        int height = wheel.getHeight();
        // Clamps the offset to plus or minus the height: height 300 and offset 340 becomes 300,
        // and the fling stops.
        if (wheel.scrollOffset > height) {
            wheel.scrollOffset = height;
            wheel.touchScroller.stopFling();
        } else if (wheel.scrollOffset < -height) {
        	wheel.scrollOffset = -height;
            wheel.touchScroller.stopFling();
        }
	}

	@Override
	public void onScrollEnd() {
		if (wheel.scrollingPerformed)
		{
			wheel.notifyScrollingFinished();
			wheel.scrollingPerformed = false;
		}
		wheel.scrollOffset = 0;
        wheel.invalidate();
	}

	@Override
	public void onScrollRelease() {
		int height = wheel.scrollOffset;
        // Offsets from -1 to 1 are left alone. Larger ones start a default-length smooth scroll
        // whose reported distances add up to minus the offset.
        if (Math.abs(height) > 1) {
        	wheel.touchScroller.startSmoothScroll(height, 0);
        }
	}	
}
