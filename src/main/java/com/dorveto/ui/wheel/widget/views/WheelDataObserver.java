/*
 * Forwards adapter changes to the wheel: a change calls invalidateWheel(false), and an
 * invalidation calls invalidateWheel(true).
 */
package com.dorveto.ui.wheel.widget.views;

import android.database.DataSetObserver;

class WheelDataObserver extends DataSetObserver {
	final WheelView wheel;
	
	WheelDataObserver(WheelView wheel) {
		this.wheel = wheel;
	}
	
	@Override
	public void onChanged() {
		wheel.invalidateWheel(false);
	}

	@Override
	public void onInvalidated() {
		wheel.invalidateWheel(true);
	}
}
