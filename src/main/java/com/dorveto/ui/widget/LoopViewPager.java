/*
 * Routes all pages through LoopPagerAdapterWrapper, which reports n + 2 pages and maps each inner
 * position back to a real one. A LoopPageChangeListener, added once in init, receives the inner
 * page events. setCurrentItem converts real indexes to inner ones by adding one, and setAdapter
 * rebuilds the wrapper and moves to real page 0 without animation. setScrollable(false) switches
 * finger paging off, and setOnPageChangeListener only stores its listener in outerPageListener.
 */
package com.dorveto.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * 描述： 循环翻页的 ViewPager
 * 适配器被包一层：真实的 n 页前后各多出一页（第 0 页是最后一页的副本，第 n+1 页是第一页的副本），
 * 滑到副本页停下时由 LoopPageChangeListener 无动画跳回对应的真实页。
 * 对外的页码（setCurrentItem、setOnPageChangeListener 设的监听回调）都是真实页码；addOnPageChangeListener
 * 加的监听收到的是内部页码。
 */
public class LoopViewPager extends ViewPager {

    LoopPagerAdapterWrapper adapterWrapper;
    ViewPager.OnPageChangeListener outerPageListener;

    private boolean boundaryCaching = false;
    private boolean scrollable = true;

    public LoopViewPager(Context context) {
        super(context);
        init();
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The listener is added through super because this class routes listeners itself; the
        // overridden setOnPageChangeListener would only store it.
        super.addOnPageChangeListener(new LoopPageChangeListener(this));
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        adapterWrapper = new LoopPagerAdapterWrapper(adapter);
        // The caching flag is copied onto the new wrapper before the pager receives it and starts
        // instantiating pages.
        adapterWrapper.setBoundaryCaching(boundaryCaching);
        super.setAdapter(adapterWrapper);
        // Real page 0 is inner page 1, so the pager opens on the first real page rather than on
        // the copy of the last.
        setCurrentItem(0, false);
    }

    /**
     * 首尾真实页被销毁时先缓存起来，跳回时直接复用
     */
    public void setBoundaryCaching(boolean flag) {
        boundaryCaching = flag;
        if (adapterWrapper != null) {
            adapterWrapper.setBoundaryCaching(flag);
        }
    }

    /**
     * 是否允许手指翻页
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        outerPageListener = listener;
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Before any adapter is set there is no wrapper, and the index is passed through
        // unchanged.
        int innerItem = adapterWrapper == null ? item : adapterWrapper.toInnerPosition(item);
        super.setCurrentItem(innerItem, smoothScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off, both methods return false, so the pager neither intercepts nor drags
        // and touches reach its children.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }

    /**
     * 包装适配器：内部页码 = 真实页码 + 1
     */
    static class LoopPagerAdapterWrapper extends PagerAdapter {

        private PagerAdapter adapter;
        private SparseArray<Object> cachedItems = new SparseArray<Object>();
        private boolean boundaryCaching;

        LoopPagerAdapterWrapper(PagerAdapter adapter) {
            this.adapter = adapter;
            // Forwarding the wrapped adapter's changes makes the pager re-read the count, which is
            // the real count plus two.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        void setBoundaryCaching(boolean flag) {
            boundaryCaching = flag;
        }

        @Override
        public void notifyDataSetChanged() {
            // Changed data replaces the cache, so a stale boundary page is never handed back.
            cachedItems = new SparseArray<Object>();
            super.notifyDataSetChanged();
        }

        int toRealPosition(int position) {
            int realCount = getRealCount();
            // An empty adapter maps everything to 0, which also avoids a modulo by zero.
            if (realCount == 0) {
                return 0;
            }
            // Example with three real pages: inner 0 gives (−1) % 3 = −1, plus 3 = 2, the last
            // page. Inner 4 gives 3 % 3 = 0, the first page. Inner 2 gives 1.
            int realPosition = (position - 1) % realCount;
            if (realPosition < 0) {
                realPosition += realCount;
            }
            return realPosition;
        }

        int toInnerPosition(int realPosition) {
            return realPosition + 1;
        }

        private int getRealFirstPosition() {
            return 1;
        }

        private int getRealLastPosition() {
            return getRealFirstPosition() + getRealCount() - 1;
        }

        @Override
        public int getCount() {
            // An empty adapter stays at zero pages instead of getting two copies of nothing.
            return adapter.getCount() == 0 ? 0 : adapter.getCount() + 2;
        }

        int getRealCount() {
            return adapter.getCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int realPosition = toRealPosition(position);
            if (boundaryCaching) {
                // The cache is keyed by inner position, and an entry is removed as it is handed
                // back, so each cached object is reused once.
                Object cached = cachedItems.get(position);
                if (cached != null) {
                    cachedItems.remove(position);
                    return cached;
                }
            }
            return adapter.instantiateItem(container, realPosition);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            int realFirst = getRealFirstPosition();
            int realLast = getRealLastPosition();
            int realPosition = toRealPosition(position);
            // 首尾真实页不销毁，留给跳回时复用
            if (boundaryCaching && (position == realFirst || position == realLast)) {
                cachedItems.put(position, object);
            } else {
                adapter.destroyItem(container, realPosition, object);
            }
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            adapter.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(android.view.View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public void restoreState(Parcelable bundle, ClassLoader classLoader) {
            adapter.restoreState(bundle, classLoader);
        }

        @Override
        public Parcelable saveState() {
            return adapter.saveState();
        }

        @Override
        public void startUpdate(ViewGroup container) {
            adapter.startUpdate(container);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            adapter.setPrimaryItem(container, position, object);
        }
    }
}
