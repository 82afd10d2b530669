/*
 * Turns touch input into scroll distances for a ScrollListener. Finger moves are reported at once,
 * while flings and smooth scrolls run on a Scroller that ScrollHandler steps on the main thread. A
 * finished MSG_FLING run calls onTouchReleased, which queues MSG_IDLE, and a finished MSG_IDLE run
 * calls endScroll. The isScrolling flag pairs onScrollStart with onScrollEnd.
 */
package com.dorveto.ui.wheel.widget.views;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class WheelTouchScroller {

	Scroller scroller;
	/**
	 * Last Scroller Y seen by ScrollHandler; it is reset to 0 whenever a run starts at Y 0.
	 */
	int scrollY;
	private GestureDetector.SimpleOnGestureListener gestureListener = new FlingGestureListener(
			this);
	private GestureDetector gestureDetector;
	ScrollListener listener;

	private float lastTouchY;
	private boolean isScrolling;
	private Context context;

	public interface ScrollListener {
		void onScrolled(int distance);

		void onScrollStart();

		void onScrollRelease();

		void onScrollEnd();
	}

	public WheelTouchScroller(Context context, ScrollListener listener) {
		gestureDetector = new GestureDetector(context, gestureListener);
		gestureDetector.setIsLongpressEnabled(false);
		scroller = new Scroller(context);
		this.listener = listener;
		this.context = context;
	}

	public void setInterpolator(Interpolator interpolator) {
		scroller.forceFinished(true);
		// Drops any running animation; the new Scroller is not started here.
		scroller = new Scroller(context, interpolator);
	}

	public void startSmoothScroll( int delta, int millis) {
		scroller.forceFinished(true);
		scrollY = 0;
		// A millis of 0 selects DEFAULT_SMOOTH_SCROLL_TIME, which is 400 ms.
		scroller.startScroll(0, 0, 0, delta,
				millis != 0 ? millis : DEFAULT_SMOOTH_SCROLL_TIME);
		sendScrollMessage(MSG_FLING);
		beginScroll();
	}

	public void stopFling() {
		scroller.forceFinished(true);
	}

	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = event.getY();
			// A new touch halts any fling and drops pending step messages, so the finger takes
			// over at once.
			scroller.forceFinished(true);
			removeScrollMessages();
			break;

		case MotionEvent.ACTION_MOVE:
			// Distance is in whole pixels. lastTouchY advances only after a nonzero report, so
			// sub-pixel moves add up: two moves of 0.6 report 1 on the second.
			int distanceY = (int) (event.getY() - lastTouchY);
			if (distanceY != 0) {
				beginScroll();
				listener.onScrolled(distanceY);
				lastTouchY = event.getY();
			}
			break;
		default:
			break;
		}
		// On ACTION_UP the detector returns true when onFling handled the event and started a
		// fling; release handling runs here only when it returns false.
		if (!gestureDetector.onTouchEvent(event)
				&& event.getAction() == MotionEvent.ACTION_UP) {
			onTouchReleased();
		}
		return true;
	}

	// scrolling message and its handler

	static final int MSG_FLING = 0;
	/**
	 * Both kinds run the same stepping code and differ only in what follows a finished run.
	 */
	static final int MSG_IDLE = 1;
	Handler scrollHandler = new ScrollHandler(this);

	/**
	 * At most one step message is queued: the new one replaces any pending FLING or IDLE message.
	 */
	void sendScrollMessage(int what) {
		removeScrollMessages();
		scrollHandler.sendEmptyMessage(what);
	}

	private void removeScrollMessages() {
		scrollHandler.removeMessages(MSG_FLING);
		scrollHandler.removeMessages(MSG_IDLE);
	}

	final void onTouchReleased() {
		// If onScrollRelease starts a snap-back, the MSG_IDLE sent next replaces that run's
		// MSG_FLING, so the snap-back ends through endScroll.
		listener.onScrollRelease();
		sendScrollMessage(MSG_IDLE);
	}

	private void beginScroll() {
		if (!isScrolling) {
			isScrolling = true;
			listener.onScrollStart();
		}
	}

	void endScroll() {
		if (isScrolling) {
			listener.onScrollEnd();
			isScrolling = false;
		}
	}

	private static final int DEFAULT_SMOOTH_SCROLL_TIME = 400;

}
