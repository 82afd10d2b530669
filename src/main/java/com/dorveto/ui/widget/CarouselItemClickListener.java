/*
 * Forwards a click on a carousel page to the adapter's callback with the carousel's current page
 * index, not the clicked view's own position.
 */
package com.dorveto.ui.widget;

import android.view.View;

class CarouselItemClickListener implements View.OnClickListener {
    final CarouselView.CarouselPagerAdapter itemHolder;

    CarouselItemClickListener(CarouselView.CarouselPagerAdapter itemHolder) {
        this.itemHolder = itemHolder;
    }

    @Override
    public void onClick(View v) {
        this.itemHolder.callback.onImageClick(this.itemHolder.carousel.currentPosition, v);
    }
}
