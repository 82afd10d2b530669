/*
 * Draws the drag overlay from state its listener writes straight into the package-private fields:
 * the two centres, the radius, the break distance, the latched flag and the text. Each onDraw
 * measures the distance between the centres. While the drag has not broken out, it draws a
 * shrinking circle at the origin and a closed two-curve bridge to the finger circle. It then draws
 * the finger circle with its text centred. The view does not watch these fields, so callers must
 * invalidate after changing them.
 */
package com.dorveto.ui.widget.reminder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.View;

/**
 * 拖动未读小圆点时盖在整个窗口上的一层：原位置一个随距离缩小的固定圆，手指处一个带文字的拖动圆，
 * 未超出范围时两圆之间用两条二阶贝塞尔曲线连成“粘连”的形状
 */
class ReminderDragView extends View {

    final PointF fixedCenter = new PointF();// 固定圆圆心
    final PointF dragCenter = new PointF();// 拖动圆圆心
    float dragRadius;// 拖动圆半径
    /**
     * Must be non-zero, because onDraw divides by it.
     */
    float maxDistance;// 超出即断开的距离
    boolean outOfRange;// 本次拖动是否曾超出范围
    String text = "";

    private Paint circlePaint;
    private Paint textPaint;
    private Path path = new Path();

    ReminderDragView(Context context) {
        super(context);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(0xFFFF3B30);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    float distance() {
        float dx = dragCenter.x - fixedCenter.x;
        float dy = dragCenter.y - fixedCenter.y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float distance = distance();
        // Once the flag latches, the origin circle and bridge are gone for good. Example for the
        // shrink: radius 20, maxDistance 160 and distance 80 give 20 - 0.5 * 20 * 0.6 = 14. At 160
        // or more the origin circle stays at 8.
        if (!outOfRange) {
            // 固定圆从拖动圆的大小缩到它的 2/5
            float fixedRadius = dragRadius - Math.min(distance, maxDistance) / maxDistance * dragRadius * 0.6f;
            canvas.drawCircle(fixedCenter.x, fixedCenter.y, fixedRadius, circlePaint);
            // Skips the bridge when the finger sits exactly on the origin, where sin and cos would
            // divide by zero.
            if (distance > 0) {
                // 两圆上与连线垂直的切点
                float sin = (dragCenter.y - fixedCenter.y) / distance;
                float cos = (dragCenter.x - fixedCenter.x) / distance;
                float controlX = (fixedCenter.x + dragCenter.x) / 2;
                float controlY = (fixedCenter.y + dragCenter.y) / 2;
                path.reset();
                // (sin, -cos) is the unit normal to the line between the centres. The path runs
                // along one side, across the finger circle's diameter and back along the other
                // side. Both curves use the midpoint as control, so the bridge pinches in the
                // middle.
                path.moveTo(fixedCenter.x + fixedRadius * sin, fixedCenter.y - fixedRadius * cos);
                path.quadTo(controlX, controlY, dragCenter.x + dragRadius * sin, dragCenter.y - dragRadius * cos);
                path.lineTo(dragCenter.x - dragRadius * sin, dragCenter.y + dragRadius * cos);
                path.quadTo(controlX, controlY, fixedCenter.x - fixedRadius * sin, fixedCenter.y + fixedRadius * cos);
                path.close();
                canvas.drawPath(path, circlePaint);
            }
        }
        canvas.drawCircle(dragCenter.x, dragCenter.y, dragRadius, circlePaint);
        textPaint.setTextSize(dragRadius * 1.2f);
        // ascent is negative and descent positive; subtracting half their sum puts the text's
        // vertical middle on the circle centre. The text size is 1.2 times the radius.
        float baseline = dragCenter.y - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, dragCenter.x, baseline, textPaint);
    }
}
