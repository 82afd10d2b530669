/*
 * Steps a Scroller animation one message at a time. Each message advances the scroller, reports
 * the Y change to the listener and posts itself again until the run is finished. A finished
 * MSG_FLING run then goes to touch release, and a finished MSG_IDLE run ends the scroll.
 */
package com.dorveto.ui.wheel.widget.views;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
	final WheelTouchScroller owner;
	
	ScrollHandler(WheelTouchScroller owner) {
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		owner.scroller.computeScrollOffset();
		int currY = owner.scroller.getCurrY();
		// The sign is reversed (previous minus current): scrollY 0 to currY -30 reports +30.
		int delta = owner.scrollY - currY;
		owner.scrollY = currY;
		if (delta != 0) {
			owner.listener.onScrolled(delta);
		}
		
		// scrolling is not finished when it comes to final Y
		// so, finish it manually
		if (Math.abs(currY - owner.scroller.getFinalY()) < 1) {
			owner.scroller.getFinalY();
			owner.scroller.forceFinished(true);
		}
		if (!owner.scroller.isFinished()) {
			owner.scrollHandler.sendEmptyMessage(msg.what);
		}
		else if (msg.what == WheelTouchScroller.MSG_FLING) {
			owner.onTouchReleased();
		}
		else {
			owner.endScroll();
		}
	}
}
