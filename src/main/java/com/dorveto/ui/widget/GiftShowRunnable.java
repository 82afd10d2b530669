/*
 * Delayed step posted by GiftShowAnimationListener that starts the layout's continuation slide-in.
 */
package com.dorveto.ui.widget;

class GiftShowRunnable implements Runnable {
    final GiftShowAnimationListener listener;

    GiftShowRunnable(GiftShowAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.layout.playContinuationSlideIn();
    }
}
