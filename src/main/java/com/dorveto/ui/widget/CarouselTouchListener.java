/*
 * Pauses the carousel's auto-play while it is being touched and restarts it on ACTION_UP. For
 * down, move and up events it also stops parents from intercepting the touch. It returns false on
 * every path, so the event is never consumed here.
 */
package com.dorveto.ui.widget;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

class CarouselTouchListener implements View.OnTouchListener {
	final CarouselView carousel;
	
	CarouselTouchListener(CarouselView carousel) {
		this.carousel = carousel;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    case MotionEvent.ACTION_UP:{
                          carousel.startAutoPlay();
                          break;
                    }
                    // Any action other than ACTION_UP lands here, including ACTION_CANCEL, which
                    // stops auto-play without restarting it.
                    default:{
                    	  carousel.stopAutoPlay();
                    }
                }
                
		PointF downP = new PointF();
		PointF curP = new PointF();

		
		int action = event.getAction();
		// v must be a ViewGroup for this cast. The disallow request also reaches v's ancestors, so
		// a scrolling parent does not take over the swipe.
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
			((ViewGroup) v).requestDisallowInterceptTouchEvent(true);

			if (downP.x == curP.x && downP.y == curP.y) {
				return false;
			}
		}

		return false;
	}
}
