/*
 * Lays its children out side by side, with the first as wide as this view so the rest sit past the
 * right edge, and reveals them by scrolling horizontally. onInterceptTouchEvent claims a gesture
 * once it is mostly horizontal and past the touch slop. onTouchEvent then moves scrollX by each
 * finger step, clamped between 0 and the total width of the trailing children. On release it
 * animates with the Scroller to fully open or fully closed, and computeScroll drives that
 * animation frame by frame. The down position, last x and dragging flag are shared by both touch
 * methods.
 */
package com.dorveto.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * 可左滑的横向条目：第一个子控件是条目内容（占满宽度），其后的子控件是滑开后露出的按钮。
 * 左滑过半松手则打开（opened 为 true），否则滑回。
 */
public class ItemHorizonalLayout extends LinearLayout {

    /**
     * 是否已滑开
     */
    public boolean opened;

    private Scroller scroller;
    private int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public ItemHorizonalLayout(Context context) {
        this(context, null);
    }

    public ItemHorizonalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 内容占满本控件宽度，按钮按自身宽度排在右侧（滑开前在控件外）
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int childWidthSpec;
            // Trailing children use their layout width when it is a positive size; MATCH_PARENT or
            // WRAP_CONTENT (negative constants) fall to an unspecified measure, giving their
            // natural width.
            if (i == 0) {
                childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            } else if (lp.width > 0) {
                childWidthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
            } else {
                childWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // resolveSize fits the tallest child's height to the parent's height spec.
        height = resolveSize(height, heightMeasureSpec);
        // 所有子控件与本控件同高
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A second pass remeasures shorter children at the exact final height, keeping their
            // width, so every button fills the row.
            if (child.getVisibility() != GONE && child.getMeasuredHeight() != height) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        // The spec size is used as the width whatever its mode.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are placed from x 0 and y 0, so this view's padding is not applied.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    /**
     * 按钮区总宽度
     */
    private int getMenuWidth() {
        int width = 0;
        // Counting starts at 1 so the content child is excluded.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    /**
     * 平滑滚动到 (x, y)
     */
    public void smoothSlideTo(int x, int y) {
        // The slide takes 300 ms and only advances through computeScroll on later frames.
        scroller.startScroll(getScrollX(), getScrollY(), x - getScrollX(), y - getScrollY(), 300);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // Posting another invalidate keeps frames coming until the Scroller reports it is
            // finished.
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // Example with a slop of 16: a move of 20 px sideways and 10 px down is
                // intercepted, while 20 sideways and 25 down is left to the children.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = event.getY();
                // Stopping a running slide on touch-down lets the finger catch the row
                // mid-animation.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                // Returning true for the down event is what delivers the later move and up events
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                if (!dragging && Math.abs(x - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // Example: lastX 200 and x 180 raise scrollX by 20, revealing 20 more pixels
                    // of buttons; the result is clamped to between 0 and menuWidth.
                    int scrollX = getScrollX() + (int) (lastX - x);
                    scrollTo(Math.max(0, Math.min(getMenuWidth(), scrollX)), 0);
                }
                lastX = x;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                int menuWidth = getMenuWidth();
                // Example with menuWidth 160: release at scrollX 90 opens the row, while release
                // at 80 closes it, because 80 is not more than half.
                if (getScrollX() > menuWidth / 2) {
                    smoothSlideTo(menuWidth, 0);
                    opened = true;
                } else {
                    smoothSlideTo(0, 0);
                    opened = false;
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
