package com.dorveto.ui.widget;

class CarouselAutoScrollTask implements Runnable {
	final CarouselView carousel;

	CarouselAutoScrollTask(CarouselView carousel) {
		this.carousel = carousel;
	}

	@Override
	public void run() {
		if (this.carousel.viewPager.adapterWrapper != null) {
			// Wraps back to 0 after the last page. Nothing happens while there is no adapter.
			if (++this.carousel.currentPosition >= this.carousel.viewPager.adapterWrapper.getRealCount()) {
				this.carousel.currentPosition = 0;
			}

			this.carousel.viewPager.setCurrentItem(this.carousel.currentPosition);
		}
	}
}
