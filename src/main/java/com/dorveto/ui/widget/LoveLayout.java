/*
 * Each refresh adds a HeartView at a start point centred at the bottom and picks three random
 * points: a control point in the lower half, one in the upper half, and an end point on the top
 * edge. It then runs a three-second accelerate-decelerate ValueAnimator. The animator carries a
 * LoveBezierUpdateListener, given this layout, the view and the four points, and a
 * LoveRemoveAnimatorAdapter, given the layout, the view and the animator.
 */
package com.dorveto.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.dorveto.R;

import java.util.Random;

/**
 * 点赞飘心：每次 refresh() 在底部中间放一颗 HeartView（左上角摆放，位置由 setX/setY 决定），沿随机的三阶贝塞尔曲线飘到顶部，
 * 最后一段淡出后移除
 */
public class LoveLayout extends RelativeLayout {

    private static final long DURATION = 3000;

    private Random random = new Random();

    public LoveLayout(Context context) {
        super(context);
    }

    public LoveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 飘出一颗心
     */
    public void refresh() {
        HeartView heartView = new HeartView(getContext());
        // 只用来按心形图片的大小测量，绘制由 HeartView 自己完成
        heartView.setImageResource(R.mipmap.heart);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(heartView, params);

        // The heart's size comes from its drawable, because the freshly added view has not been
        // measured yet; with no drawable it counts as 0 by 0.
        int heartWidth = heartView.getDrawable() != null ? heartView.getDrawable().getIntrinsicWidth() : 0;
        int heartHeight = heartView.getDrawable() != null ? heartView.getDrawable().getIntrinsicHeight() : 0;
        int width = getWidth();
        int height = getHeight();
        // Random.nextInt needs a positive bound, so spanX is at least 1. Example: width 100 and
        // heart 120 give spanX 1, and every random x is 0.
        int spanX = Math.max(width - heartWidth, 1);

        // Example: width 400, height 600 and a 40 by 40 heart give a start at (180, 560), with its
        // bottom on the layout's bottom edge.
        PointF startPoint = new PointF((width - heartWidth) / 2f, height - heartHeight);
        // Math.max keeps the bound at 1 or more when the layout is shorter than 2 px, for example
        // before it has been laid out.
        PointF controlPoint1 = new PointF(random.nextInt(spanX), height / 2f + random.nextInt(Math.max(height / 2, 1)));
        PointF controlPoint2 = new PointF(random.nextInt(spanX), random.nextInt(Math.max(height / 2, 1)));
        PointF endPoint = new PointF(random.nextInt(spanX), 0);
        heartView.setX(startPoint.x);
        heartView.setY(startPoint.y);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1.0f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // LoveBezierUpdateListener 只移动 tag 为本动画的心
        heartView.setTag(animator);
        animator.addUpdateListener(new LoveBezierUpdateListener(this, heartView, startPoint, controlPoint1,
                controlPoint2, endPoint));
        animator.addListener(new LoveRemoveAnimatorAdapter(this, heartView, animator));
        animator.start();
    }
}
