/*
 * Moves a view along a cubic Bezier curve from startPoint to endPoint, shaped by two control
 * points, as a ValueAnimator progresses. It also fades the view out over the last fifth of the
 * run.
 */
package com.dorveto.ui.widget;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;

class LoveBezierUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final LoveLayout layout;
    final View view;
    final PointF startPoint;
    final PointF controlPoint1;
    final PointF controlPoint2;
    final PointF endPoint;

    LoveBezierUpdateListener(LoveLayout layout, View view, PointF startPoint, PointF controlPoint1, PointF controlPoint2,
                                    PointF endPoint) {
        this.layout = layout;
        this.view = view;
        this.startPoint = startPoint;
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.endPoint = endPoint;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The view is updated only while its tag is this same animator instance. Once the tag
        // holds another object, this listener leaves the view alone.
        if (view.getTag() == animation) {
            float transparent = 1.0f;
            // The animated value is cast to float, so the animator must produce Float values. t=0
            // places the view at startPoint and t=1 at endPoint.
            float t = (float) animation.getAnimatedValue();
            // cubic Bezier position for progress t
            float left = (float) (startPoint.x * (1 - t) * (1 - t) * (1 - t)
                    + 3 * controlPoint1.x * t * (1 - t) * (1 - t)
                    + 3 * controlPoint2.x * t * t * (1 - t)
                    + endPoint.x * t * t * t);
            float top = (float) (startPoint.y * (1 - t) * (1 - t) * (1 - t)
                    + 3 * controlPoint1.y * t * (1 - t) * (1 - t)
                    + 3 * controlPoint2.y * t * t * (1 - t)
                    + endPoint.y * t * t * t);
            view.setX(left);
            view.setY(top);

            // Above 0.8, alpha falls linearly from about 0.8 to 0; for example, t=0.9 gives 0.4
            // and t=1 gives 0. At or below 0.8 alpha stays 1.
            if (t > 0.8) {
                transparent = (1 - t) * 4;
                view.setAlpha(transparent);
            } else {
                view.setAlpha(transparent);
            }
        }
    }
}
