/*
 * Reveals a button area behind a row by horizontal dragging. ViewDragHelper captures either child
 * and clamps it, and onViewPositionChanged shifts the other child by the same dx so both move
 * together. Every position change runs dispatchSwipeEvent, which derives CLOSE, OPEN or SWIPING
 * from the front's left edge and reports transitions. notifyListener lets close silence those
 * reports for one close. Settle animations run through computeScroll, and the two children must
 * come from inflation because only onFinishInflate assigns them.
 */
package com.dorveto.ui.widget.swipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 侧滑条目：第一个子控件是后面的按钮区（靠右，宽度即可滑开的距离），第二个子控件是前面的内容，
 * 横向拖动内容把按钮区露出来；松手时过半或向左甩则打开，否则关上。
 */
public class SwipeLayout extends FrameLayout {

    private enum Status {
        CLOSE, OPEN, SWIPING
    }

    private ViewDragHelper dragHelper;
    private View backView;
    private View frontView;
    private int width;
    private int height;
    private int range;// 可滑动距离 = 按钮区宽度
    private Status status = Status.CLOSE;
    private boolean notifyListener = true;// 本次动画关闭是否回调监听
    private SwipeStateListener swipeListener;
    private float downX;
    private float downY;

    /**
     * 滑动状态监听
     */
    public interface SwipeStateListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onStartOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);
    }

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sensitivity 1.0 keeps the helper's default touch slop.
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void setSwipeListener(SwipeStateListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public View getFrontView() {
        return frontView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child order is the contract: index 0 is the back and index 1 the front. With fewer than
        // two children getChildAt returns null, and onLayout would then throw.
        backView = getChildAt(0);
        frontView = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        width = frontView.getMeasuredWidth();
        height = frontView.getMeasuredHeight();
        range = backView.getMeasuredWidth();
        int frontLeft = 0;
        // Relayout keeps the current state instead of snapping shut. With range 160, OPEN puts the
        // front at -160, and SWIPING keeps its present left clamped to [-160, 0].
        if (status == Status.OPEN) {
            frontLeft = -range;
        } else if (status == Status.SWIPING) {
            frontLeft = Math.max(-range, Math.min(0, frontView.getLeft()));
        }
        layoutContent(frontLeft);
    }

    /**
     * 按内容的左边位置摆放前后两层：按钮区紧贴在内容右边
     */
    private void layoutContent(int frontLeft) {
        frontView.layout(frontLeft, 0, frontLeft + width, height);
        // The back always sits right after the front, so with the front at -range the back ends
        // exactly at width.
        backView.layout(frontLeft + width, 0, frontLeft + width + range, height);
    }

    /**
     * 关闭
     * @param animate 是否平滑滑回
     * @param notify  是否回调监听
     */
    public void close(boolean animate, boolean notify) {
        // An animated close keeps this flag until the settle reaches CLOSE, where
        // dispatchSwipeEvent sets it true again. The immediate branch restores it itself.
        notifyListener = notify;
        if (animate) {
            // smoothSlideViewTo returns true only when movement is needed; the posted frame then
            // drives computeScroll.
            if (dragHelper.smoothSlideViewTo(frontView, 0, 0)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            // layoutContent moves the views without going through the drag callback, so the status
            // update has to be run directly.
            dragHelper.abort();
            layoutContent(0);
            dispatchSwipeEvent();
            notifyListener = true;
        }
    }

    /**
     * 平滑打开
     */
    private void open() {
        notifyListener = true;
        if (dragHelper.smoothSlideViewTo(frontView, -range, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Keeps reposting frames until the helper reports the settle finished.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void dispatchSwipeEvent() {
        Status preStatus = status;
        int frontLeft = frontView.getLeft();
        // OPEN and CLOSE need the exact end positions; everything between is SWIPING. With range
        // 160, a left of -80 reached from CLOSE reports onStartOpen.
        if (frontLeft == 0) {
            status = Status.CLOSE;
        } else if (frontLeft == -range) {
            status = Status.OPEN;
        } else {
            status = Status.SWIPING;
        }
        // Nothing is reported without a listener, while silenced, or without a change. Reaching
        // CLOSE always re-enables reporting, so a silent close mutes only that one close.
        if (swipeListener == null || !notifyListener || preStatus == status) {
            if (status == Status.CLOSE) {
                notifyListener = true;
            }
            return;
        }
        if (status == Status.CLOSE) {
            swipeListener.onClose(this);
        } else if (status == Status.OPEN) {
            swipeListener.onOpen(this);
        } else if (preStatus == Status.CLOSE) {
            swipeListener.onStartOpen(this);
        } else if (preStatus == Status.OPEN) {
            swipeListener.onStartClose(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets children keep their own clicks until the helper sees a real drag.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 横向为主的拖动不让列表拦截
                if (Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming, so the helper sees the whole event
        // stream.
        return true;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == frontView || child == backView;
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            // A new drag re-enables reporting, even if a silenced close was still settling.
            notifyListener = true;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range lets the helper treat horizontal moves as drags.
            return range;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (child == frontView) {
                return Math.max(-range, Math.min(0, left));
            }
            // Mirrors the front's clamp, since back left = front left + width. With width 720 and
            // range 160, the back stays in [560, 720].
            return Math.max(width - range, Math.min(width, left));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // 两层一起移动
            if (changedView == frontView) {
                backView.offsetLeftAndRight(dx);
            } else {
                frontView.offsetLeftAndRight(dx);
            }
            dispatchSwipeEvent();
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // At rest, more than halfway open snaps open; any leftward fling opens; anything else
            // closes. With range 160, a left of -100 at rest opens and -60 closes. The velocity
            // test is an exact zero comparison.
            if (xvel == 0 && frontView.getLeft() < -range * 0.5f) {
                open();
            } else if (xvel < 0) {
                open();
            } else {
                close(true, true);
            }
        }
    }
}
