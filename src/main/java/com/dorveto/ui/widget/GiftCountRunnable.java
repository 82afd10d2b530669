/*
 * Sets the gift view's count label to "×" followed by index; for example, index 3 shows "×3".
 */
package com.dorveto.ui.widget;

class GiftCountRunnable implements Runnable {
	final GiftView view;
	final int index;

	GiftCountRunnable(GiftView view, int index) {
		this.view = view;
		this.index = index;
	}
	
	@Override
	public void run() {
		view.giftCountView.setText(String.valueOf("×" + index));
	}
}
