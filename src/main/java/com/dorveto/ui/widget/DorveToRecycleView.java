/*
 * Extends RecyclerView with a pull-down refresh header and a load-more footer. setAdapter wraps
 * the caller's adapter in a GiftPagerAdapter together with the header and footer view lists, and
 * moves a data observer onto the wrapped adapter. dispatchTouchEvent turns vertical drags into
 * header pull distance and starts a refresh on release. onScrollStateChanged starts a load when
 * scrolling stops at the last position. Callers must then call refreshComplete or loadingComplete.
 * Both features are off until setRefreshEnable(true) or setLoadingEnable(true) is called.
 */
package com.dorveto.ui.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorveto.ui.listener.ItemClickListener;
import com.dorveto.ui.listener.LoadMoreListener;
import com.dorveto.ui.listener.RefreshListener;

import java.util.ArrayList;

public class DorveToRecycleView extends RecyclerView {
    ArrayList<View> headerViews = new ArrayList<View>();
    ArrayList<View> footerViews = new ArrayList<View>();

    private Context context;

    private DorveToRefreshView refreshView;
    private DorveToLoadingView loadingView;

    /**
     * The observer is built with this view and stays registered on whichever adapter is currently
     * wrapped.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new DorveToRecycleViewDataObserver(this);
    private RecyclerView.Adapter wrappedAdapter;
    /**
     * Item count recorded at the last loadingComplete; refreshComplete and loadingComplete compare
     * the current count against it to decide whether to notify a change.
     */
    private int lastItemCount = 0;

    private LoadMoreListener loadingListener;
    private RefreshListener refreshListener;

    GiftPagerAdapter headerFooterAdapter;

    private boolean pulling;
    private boolean loading;
    /**
     * lastRawY uses -1 as a sentinel meaning no gesture is being tracked; dispatchTouchEvent
     * re-seeds it from the next event.
     */
    float deltaY;
    float lastRawY;

    private boolean refreshEnabled;
    private boolean loadingEnabled;

    public DorveToRecycleView(Context context) {
        super(context);
        init(context);
    }

    public DorveToRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DorveToRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        refreshView = new DorveToRefreshView(this.context);
        loadingView = new DorveToLoadingView(this.context);

        // The refresh header is the first header and the loading view the last footer.
        // refreshComplete, loadingComplete and onScrollStateChanged look them up by those
        // positions and type-check the result.
        headerViews.add(refreshView);
        loadingView.setState(0);
        footerViews.add(footerViews.size(), loadingView);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // A new wrapper is built on every call in both branches, so a listener set earlier through
        // setOnItemClick is not passed to it.
        headerFooterAdapter = new GiftPagerAdapter(this.context, adapter, headerViews, footerViews);
        // On the first call, or when the new adapter is not an instance of the current one's
        // class, the observer moves and the new wrapper is installed. Otherwise the old adapter's
        // rows are reported removed and the new one's inserted before its wrapper is installed.
        if (wrappedAdapter == null || !wrappedAdapter.getClass().isInstance(adapter)) {
            if (wrappedAdapter != null) {
                wrappedAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            super.setAdapter(headerFooterAdapter);
            wrappedAdapter = adapter;
            wrappedAdapter.registerAdapterDataObserver(dataObserver);
        } else {
            dataObserver.onItemRangeRemoved(0, wrappedAdapter.getItemCount());
            wrappedAdapter.unregisterAdapterDataObserver(dataObserver);
            wrappedAdapter = adapter;
            wrappedAdapter.registerAdapterDataObserver(dataObserver);
            dataObserver.onItemRangeInserted(0, wrappedAdapter.getItemCount());
            super.setAdapter(headerFooterAdapter);
        }
    }

    public void setLoadingListener(LoadMoreListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Disabling removes the header from the list, but enabling never adds it back.
     */
    public void setRefreshEnable(boolean enable) {
        this.refreshEnabled = enable;
        if (!this.refreshEnabled && headerViews.contains(refreshView)) {
            headerViews.remove(refreshView);
        }
    }

    public void setLoadingEnable(boolean enable) {
        this.loadingEnabled = enable;
        if (!this.loadingEnabled && footerViews.contains(loadingView)) {
            footerViews.remove(loadingView);
        }
    }

    public void refreshComplete() {
        // Acts only if the first header is still a refresh view; after setRefreshEnable(false) it
        // may be another header.
        View view = headerViews.get(0);
        if (view instanceof DorveToRefreshView) {
            ((DorveToRefreshView) view).setState(DorveToRefreshView.STATE_DONE);
            // A change is forced only when the item count has not grown past the count recorded at
            // the last load completion.
            if (lastItemCount >= getLayoutManager().getItemCount()) {
                dataObserver.onChanged();
            }
        }
    }

    public void loadingComplete() {
        View view = footerViews.get(footerViews.size() - 1);
        if (view instanceof DorveToLoadingView) {
            // The footer is set to state 2 only when the count is unchanged since the last
            // completion, the list holds more than just headers and footers, and no pull is
            // active. Otherwise it goes to state 0. onScrollStateChanged will not start another
            // load while the footer is in state 2.
            if (lastItemCount != getLayoutManager().getItemCount() || getLayoutManager().getItemCount()
                    <= headerViews.size() + footerViews.size() || pulling) {
                ((DorveToLoadingView) view).setState(0);
                if (lastItemCount < getLayoutManager().getItemCount()) {
                    dataObserver.onChanged();
                }
            } else {
                ((DorveToLoadingView) view).setState(2);
            }
        }
        // Clearing loading and recording the count here lets the next idle scroll at the end start
        // a new load.
        loading = false;
        lastItemCount = getLayoutManager().getItemCount();
    }

    public void addHeaderView(View header) {
        if (header != null) {
            headerViews.add(header);
        }
    }

    public void addFooterView(View footer) {
        if (footer != null) {
            footerViews.add(footer);
        }
    }

    public void removeHeaderView(View header) {
        if (header != null) {
            headerViews.remove(header);
        }
    }

    public void setOnItemClick(ItemClickListener itemClickListener) {
        // Has no effect before setAdapter, since the wrapper does not exist yet.
        if (itemClickListener != null && headerFooterAdapter != null) {
            headerFooterAdapter.setOnItemClickListener(itemClickListener);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (lastRawY == -1) {
            lastRawY = event.getRawY();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The drag delta since the previous event is divided by three before it reaches
                // the header, so a 90 px finger move grows it by 30 px.
                deltaY = event.getRawY() - lastRawY;
                // The header counts as attached only when the first header has a parent, that is,
                // when it is currently laid out at the top of the list.
                if (hasHeaderAttached() && refreshEnabled) {
                    refreshView.movePull(deltaY / 3.0f);
                    pulling = true;
                } else {
                    pulling = false;
                }
                lastRawY = event.getRawY();
                break;
            default:
                // Every action other than down and move (up, cancel and the rest) ends the
                // gesture. A pull calls onRefresh only when release reports the header was dragged
                // past its full height.
                lastRawY = -1;
                if (pulling && refreshEnabled) {
                    if (refreshView.release() && refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean hasHeaderAttached() {
        return headerViews != null && !headerViews.isEmpty()
                && headerViews.get(0).getParent() != null;
    }

    @Override protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // State 0 is the idle scroll state. Loads are not started while one is running or while
        // the refresh header is being pulled.
        if (state == 0 && loadingListener != null && loadingEnabled && !loading && !pulling) {
            LayoutManager layoutManager = getLayoutManager();
            int lastVisibleItemPosition;
            if (layoutManager instanceof GridLayoutManager) {
                lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                // Staggered grids report one last-visible position per span, and the largest is
                // taken.
                int[] into = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(into);
                lastVisibleItemPosition = findMaxPosition(into);
            } else {
                lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }
            // Triggers only when getChildCount() is above 0 and the last visible position reaches getItemCount() - 1.
            if (layoutManager.getChildCount() > 0
                    && lastVisibleItemPosition >= layoutManager.getItemCount() - 1) {

                View view = footerViews.get(footerViews.size() - 1);
                if (view instanceof DorveToLoadingView) {
                    // State 1 is set on the footer before the listener runs, and loading blocks
                    // further triggers until loadingComplete.
                    if (((DorveToLoadingView) view).getState() != 2) {
                        loading = true;
                        ((DorveToLoadingView) view).setState(1);
                        loadingListener.onLoading();
                    }
                }
            }
        }
    }

    @Override
    public void onScrolled(int deltaX, int deltaY) {
        super.onScrolled(deltaX, deltaY);
    }

    private int findMaxPosition(int[] positions) {
        // For span positions {4, 7, 6} this returns 7; the array needs at least one element.
        int max = positions[0];
        for (int position : positions) {
            max = (position <= max) ? max : position;
        }
        return max;
    }
}
