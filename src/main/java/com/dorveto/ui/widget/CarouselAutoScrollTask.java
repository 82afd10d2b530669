package com.dorveto.ui.widget;

class CarouselAutoScrollTask implements Runnable {
	final CarouselView carousel;

	CarouselAutoScrollTask(CarouselView carousel) {
		this.carousel = carousel;
	}

	@Override
	public void run() {
		if (this.carousel.dots != null) {
			// Wraps back to 0 after the last dot. Nothing happens while dots is null.
			if (++this.carousel.currentPosition == this.carousel.dots.length) {
				this.carousel.currentPosition = 0;
			}

			this.carousel.viewPager.setCurrentItem(this.carousel.currentPosition);
		}
	}
}
