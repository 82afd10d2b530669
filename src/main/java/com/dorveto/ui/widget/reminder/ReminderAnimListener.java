/*
 * Runs a drag-to-dismiss gesture for an unread badge. On touch down it measures the badge and the
 * window root, adds a ReminderDragView overlay to the root and hides the badge. Each move updates
 * the overlay's finger circle and latches a flag once the distance passes eight badge radii. On up
 * or cancel, release either removes the overlay and calls onDragEnd, or animates the circle back
 * with an overshoot and then restores the badge and calls onStateChanged. The dragView field is
 * non-null only between a successful startDrag and release, and that gates MOVE and UP handling.
 */
package com.dorveto.ui.widget.reminder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

/**
 * 可拖走的未读小圆点：设给小圆点控件的触摸监听。按下后小圆点隐藏，由盖在窗口上的拖动层跟随手指；
 * 拖出范围后在范围外松手，拖动层消失并回调 onDragEnd（子类据此隐藏这一行的小圆点）；
 * 否则弹回原处、小圆点重新显示并回调 onStateChanged（参数为本次是否曾拖出范围）。
 */
public class ReminderAnimListener implements View.OnTouchListener {

    private Context context;
    private View pointView;// 小圆点
    private ViewGroup rootView;// 拖动层所在的窗口根布局
    private ReminderDragView dragView;
    private int[] rootLocation = new int[2];

    public ReminderAnimListener(Context context, View pointView) {
        this.context = context;
        this.pointView = pointView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent such as a list from stealing the gesture mid-drag; the
                // block is lifted again on up or cancel.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                startDrag(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // dragView stays null when startDrag bailed out because the root is not a
                // ViewGroup, so the remaining events do nothing.
                if (dragView != null) {
                    moveTo(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.getParent().requestDisallowInterceptTouchEvent(false);
                if (dragView != null) {
                    // Takes one last position so the out-of-range decision in release uses the
                    // point where the finger lifted.
                    moveTo(event);
                    release();
                }
                break;
            default:
                break;
        }
        // Consuming every event, DOWN included, is what makes the later MOVE and UP events of this
        // gesture reach this listener.
        return true;
    }

    private void startDrag(MotionEvent event) {
        View root = pointView.getRootView();
        if (!(root instanceof ViewGroup)) {
            return;
        }
        rootView = (ViewGroup) root;
        // The overlay draws in root-local coordinates, so every screen position has the root's
        // screen offset subtracted. Example: a 40x40 badge at screen (300, 500) with the root at
        // (0, 75) gives fixedCenter (320, 445).
        rootView.getLocationOnScreen(rootLocation);
        int[] location = new int[2];
        pointView.getLocationOnScreen(location);

        dragView = new ReminderDragView(context);
        dragView.fixedCenter.set(location[0] - rootLocation[0] + pointView.getWidth() / 2f,
                location[1] - rootLocation[1] + pointView.getHeight() / 2f);
        // The radius is half the badge's larger side, so a 40x24 badge gives radius 20 and a break
        // distance of 160.
        dragView.dragRadius = Math.max(pointView.getWidth(), pointView.getHeight()) / 2f;
        dragView.maxDistance = dragView.dragRadius * 8;
        if (pointView instanceof TextView) {
            dragView.text = ((TextView) pointView).getText().toString();
        }
        // Sets dragCenter before the overlay is attached, so its first frame draws the circle
        // under the finger rather than at (0, 0).
        moveTo(event);
        rootView.addView(dragView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // INVISIBLE keeps the badge's space in the layout, so the row does not reflow while the
        // copy is dragged.
        pointView.setVisibility(View.INVISIBLE);
    }

    private void moveTo(MotionEvent event) {
        dragView.dragCenter.set(event.getRawX() - rootLocation[0], event.getRawY() - rootLocation[1]);
        // outOfRange is only ever set here, never cleared, so it stays true for the rest of this
        // drag even if the finger comes back inside.
        if (dragView.distance() > dragView.maxDistance) {
            dragView.outOfRange = true;
        }
        dragView.invalidate();
    }

    private void release() {
        // Clearing the field before the bounce lets a new touch down build a fresh overlay while
        // this one is still animating.
        final ReminderDragView view = dragView;
        dragView = null;
        // Both tests are needed: a drag that broke out but came back inside before lifting still
        // bounces home, and onStateChanged then receives true.
        if (view.outOfRange && view.distance() > view.maxDistance) {
            // 在范围外松手：拖走
            rootView.removeView(view);
            onDragEnd(new PointF(view.dragCenter.x, view.dragCenter.y));
            return;
        }
        // 弹回原处
        final boolean outOfRange = view.outOfRange;
        final PointF start = new PointF(view.dragCenter.x, view.dragCenter.y);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1.0f);
        animator.setDuration(300);
        // With the overshoot interpolator the fraction briefly goes past 1, so the circle passes
        // the fixed centre and settles back onto it.
        animator.setInterpolator(new OvershootInterpolator(4));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                view.dragCenter.set(start.x + (view.fixedCenter.x - start.x) * fraction,
                        start.y + (view.fixedCenter.y - start.y) * fraction);
                view.invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The overlay is removed and the badge shown again only after the bounce, so the
                // badge never appears beside the moving copy.
                rootView.removeView(view);
                pointView.setVisibility(View.VISIBLE);
                onStateChanged(outOfRange);
            }
        });
        animator.start();
    }

    /**
     * 小圆点被拖走
     * @param point 松手处（窗口根布局坐标）
     */
    public void onDragEnd(PointF point) {
    }

    /**
     * 小圆点弹回原处
     * @param outOfRange 本次拖动是否曾拖出范围
     */
    public void onStateChanged(boolean outOfRange) {
    }
}
