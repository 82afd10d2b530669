/*
 * Draws a faint full ring plus a bright 100-degree arc starting at rotateAngle, both with a stroke
 * a tenth of the smaller side. startAnim replaces any running animator with an endless one-second
 * linear ValueAnimator from 0 to 1 that carries RingAngleUpdateListener and
 * RingAnimatorEndAdapter. stopAnim cancels and ends that animator, drops it, and redraws the arc
 * at angle 0.
 */
package com.dorveto.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 加载圆环：浅色整圆上一段深色圆弧不停旋转
 */
public class LVCircularRing extends View {

    private Paint ringPaint;
    private Paint arcPaint;
    private RectF ringRect = new RectF();
    private ValueAnimator valueAnimator;
    /**
     * 圆弧起点角度，由 RingAngleUpdateListener 更新
     */
    float rotateAngle = 0f;

    public LVCircularRing(Context context) {
        this(context, null);
    }

    public LVCircularRing(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LVCircularRing(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(0x55FFFFFF);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        float strokeWidth = size / 10;
        ringPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeWidth(strokeWidth);
        // The stroke is centred on the oval, so insetting by a full stroke keeps it inside.
        // Example: size 100 gives a stroke of 10 and a rectangle from 10 to 90, so the ring spans
        // 5 to 95. The ring sits in the top-left square of the view.
        ringRect.set(strokeWidth, strokeWidth, size - strokeWidth, size - strokeWidth);
        canvas.drawArc(ringRect, 0, 360, false, ringPaint);
        canvas.drawArc(ringRect, rotateAngle, 100, false, arcPaint);
    }

    /**
     * 开始转动（一圈 1 秒，无限重复）
     */
    public void startAnim() {
        // Stopping first means repeated calls leave only one animator driving the angle.
        stopAnim();
        valueAnimator = ValueAnimator.ofFloat(0f, 1.0f);
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.addUpdateListener(new RingAngleUpdateListener(this));
        valueAnimator.addListener(new RingAnimatorEndAdapter(this));
        valueAnimator.start();
    }

    /**
     * 停止转动
     */
    public void stopAnim() {
        if (valueAnimator != null) {
            clearAnimation();
            valueAnimator.setRepeatCount(0);
            valueAnimator.cancel();
            valueAnimator.end();
            valueAnimator = null;
            // The angle is reset and the view redrawn so a stopped ring shows the arc at its
            // starting position.
            rotateAngle = 0f;
            invalidate();
        }
    }
}
