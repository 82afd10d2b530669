/*
 * Translates a looping ViewPager's wrapper positions into real page positions for the pager's
 * outer listener. When scrolling settles on the first or last wrapper page, it jumps back without
 * animation. Selection events are forwarded only when the real position changes.
 */
package com.dorveto.ui.widget;

import android.support.v4.view.ViewPager;

class LoopPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Both start at -1, so the first real selection, including page 0, differs and is forwarded.
     */
    private float lastSelectedPage;
    private float lastPositionOffset;
    final LoopViewPager pager;

    LoopPageChangeListener(final LoopViewPager pager) {
        this.pager = pager;
        this.lastPositionOffset = -1;
        this.lastSelectedPage = -1;
    }

    @Override
    public void onPageSelected(int position) {
        int realPosition = pager.adapterWrapper.toRealPosition(position);
        if (lastSelectedPage != realPosition) {
            lastSelectedPage = realPosition;
            if (pager.outerPageListener != null) {
                pager.outerPageListener.onPageSelected(realPosition);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pager.adapterWrapper != null) {
            int realPosition = pager.adapterWrapper.toRealPosition(position);

            // An offset of 0 now and on the previous call means the pager is resting on a page. At
            // wrapper page 0 or getCount()-1, the real position is passed to setCurrentItem with
            // animation off.
            if (positionOffset == 0
                    && lastPositionOffset == 0
                    && (position == 0 || position == pager.adapterWrapper.getCount() - 1)) {
                pager.setCurrentItem(realPosition, false);
            }

            position = realPosition;
        }

        lastPositionOffset = positionOffset;
        if (pager.outerPageListener != null) {
            // On the last real page the outer listener never sees a partial offset. Past halfway
            // it reports page 0, otherwise the last page: with a real count of 3, offset 0.7 gives
            // (0,0,0) and 0.3 gives (2,0,0). Without a wrapper this branch also runs, with the raw
            // position.
            if (pager.adapterWrapper != null && position != pager.adapterWrapper.getRealCount() - 1) {
                pager.outerPageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            } else {
                if (positionOffset > .5) {
                    pager.outerPageListener.onPageScrolled(0, 0, 0);
                } else {
                    pager.outerPageListener.onPageScrolled(position, 0, 0);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pager.adapterWrapper != null) {
            int position = pager.getCurrentItem();
            int realPosition = pager.adapterWrapper.toRealPosition(position);

            // Reaching SCROLL_STATE_IDLE on an edge wrapper page triggers the same jump as
            // onPageScrolled, independent of the two-zero-offset check.
            if (state == ViewPager.SCROLL_STATE_IDLE && (position == 0 || position == pager.adapterWrapper.getCount() - 1)) {
                pager.setCurrentItem(realPosition, false);
            }
        }

        if (pager.outerPageListener != null) {
            pager.outerPageListener.onPageScrollStateChanged(state);
        }
    }
}
