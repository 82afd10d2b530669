/*
 * Lays out three child views as a podium and paints a stepped background with NO.1 to NO.3 labels
 * under them. Measuring and layout both reject any child count other than three, then size each
 * child from its own layout params and place it at offsets scaled by DorveTo.widthRatio. onDraw
 * paints the background path and labels beneath the children using the measured height plus the
 * DorveTo width and height ratios. The child order fixes the podium slots: child 0 sits left,
 * child 1 in the raised middle, and child 2 on the right.
 */
package com.dorveto.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dorveto.DorveTo;
import com.dorveto.R;
import quavilio.six.util.MathUtils;

/**
 * Podium-style layout that needs exactly three children, placed at fixed offsets scaled by
 * DorveTo.widthRatio. It paints a stepped background with NO.1 to NO.3 labels under them.
 */
public class DorveToRankView extends RelativeLayout {
    private Context context;

    private Path path;
    private Paint backgroundPaint;

    private Paint rankOnePaint;
    private Paint rankTwoPaint;
    private Paint rankThreePaint;

    public DorveToRankView(Context context) {
        super(context);
        init(context);
    }

    public DorveToRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DorveToRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // ViewGroups skip onDraw by default, so this must be cleared or the podium background and
        // labels are never painted.
        setWillNotDraw(false);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(ContextCompat.getColor(this.context, R.color.dorveto_rank_color));
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);

        path = new Path();

        rankOnePaint = new Paint();
        rankOnePaint.setAntiAlias(true);
        rankOnePaint.setStyle(Paint.Style.FILL);
        rankOnePaint.setColor(ContextCompat.getColor(this.context, R.color.rank_one));
        rankOnePaint.setFakeBoldText(true);
        // A negative skew slants the label text to the right, giving a faux italic on top of the
        // fake bold.
        rankOnePaint.setTextSkewX(-0.3f);
        rankOnePaint.setUnderlineText(false);
        rankOnePaint.setStrikeThruText(false);
        // Label sizes fall from 50 to 40 to 30 (times widthRatio) for ranks one, two and three, so
        // the NO.1 label is the largest.
        rankOnePaint.setTextSize(DorveTo.widthRatio * 50);

        rankTwoPaint = new Paint();
        rankTwoPaint.setAntiAlias(true);
        rankTwoPaint.setStyle(Paint.Style.FILL);
        rankTwoPaint.setColor(ContextCompat.getColor(this.context, R.color.rank_two));
        rankTwoPaint.setFakeBoldText(true);
        rankTwoPaint.setTextSkewX(-0.3f);
        rankTwoPaint.setUnderlineText(false);
        rankTwoPaint.setStrikeThruText(false);
        rankTwoPaint.setTextSize(DorveTo.widthRatio * 40);

        rankThreePaint = new Paint();
        rankThreePaint.setAntiAlias(true);
        rankThreePaint.setStyle(Paint.Style.FILL);
        rankThreePaint.setColor(ContextCompat.getColor(this.context, R.color.rank_three));
        rankThreePaint.setFakeBoldText(true);
        rankThreePaint.setTextSkewX(-0.3f);
        rankThreePaint.setUnderlineText(false);
        rankThreePaint.setStrikeThruText(false);
        rankThreePaint.setTextSize(DorveTo.widthRatio * 30);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);

        // The same three-child check runs in onLayout, so a wrong child count fails at whichever
        // pass comes first.
        if (this.getChildCount() != 3) {
            throw new IllegalArgumentException("child view only support three!");
        }
        for (int i = 0; i < this.getChildCount(); i++) {
            View child = this.getChildAt(i);
            ViewGroup.LayoutParams child_lp = child.getLayoutParams();
            if (i == 0) {
                // Children are measured EXACTLY at their layout params width and height, so those
                // params must hold pixel sizes; onLayout then reuses the same values for the child
                // bounds.
                child.measure(MeasureSpec.makeMeasureSpec(child_lp.width, MeasureSpec.EXACTLY)
                        , MeasureSpec.makeMeasureSpec(child_lp.height, MeasureSpec.EXACTLY));
            } else if (i == 1) {
                child.measure(MeasureSpec.makeMeasureSpec(child_lp.width, MeasureSpec.EXACTLY)
                        , MeasureSpec.makeMeasureSpec(child_lp.height, MeasureSpec.EXACTLY));
            } else if (i == 2) {
                child.measure(MeasureSpec.makeMeasureSpec(child_lp.width, MeasureSpec.EXACTLY)
                        , MeasureSpec.makeMeasureSpec(child_lp.height, MeasureSpec.EXACTLY));
            }
        }
        // The view takes the raw sizes offered by its parent whatever the spec mode is, and
        // reports no size of its own from the children.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (this.getChildCount() != 3) {
            throw new IllegalArgumentException("child view only support three!");
        }
        // position accumulates the left edge of the next child so each child starts a scaled 10
        // units right of the previous one's right edge.
        int position = 0;
        for (int i = 0; i < this.getChildCount(); i++) {
            View child = this.getChildAt(i);
            ViewGroup.LayoutParams child_lp = child.getLayoutParams();
            if (i == 0) {
                // With widthRatio 1 and a 200 px wide child 0, it spans x 30 to 230 at top 80, and
                // position becomes 40 + 200 = 240, matching the left step of the background path.
                child.layout(MathUtils.roundToInt(30 * DorveTo.widthRatio), MathUtils.roundToInt(80 * DorveTo.widthRatio)
                        , (MathUtils.roundToInt(30 * DorveTo.widthRatio) + child_lp.width)
                        , (MathUtils.roundToInt(80 * DorveTo.widthRatio) + child_lp.height));
                position += MathUtils.roundToInt(40 * DorveTo.widthRatio) + child_lp.width;
            } else if (i == 1) {
                // The middle child uses the smallest top (20), so it sits highest; with a 220 px
                // width it spans 240 to 460 and position becomes 470.
                child.layout(position, MathUtils.roundToInt(20 * DorveTo.widthRatio)
                        , (position + child_lp.width)
                        , (MathUtils.roundToInt(20 * DorveTo.widthRatio) + child_lp.height));
                position += MathUtils.roundToInt(10 * DorveTo.widthRatio) + child_lp.width;
            } else if (i == 2) {
                // The right child uses the largest top (101), so it sits lowest, placed here at
                // 470, where the background's right step begins in that example.
                child.layout(position, MathUtils.roundToInt(101 * DorveTo.widthRatio)
                        , (position + child_lp.width)
                        , (MathUtils.roundToInt(101 * DorveTo.widthRatio) + child_lp.height));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        path.moveTo(15 * DorveTo.widthRatio, getMeasuredHeight() - 20 * DorveTo.heightRatio);
        path.lineTo(30 * DorveTo.widthRatio, getMeasuredHeight() - 90 * DorveTo.heightRatio);
        path.lineTo(240 * DorveTo.widthRatio, getMeasuredHeight() - 90 * DorveTo.heightRatio);
        path.lineTo(250 * DorveTo.widthRatio, getMeasuredHeight() - 137 * DorveTo.heightRatio);
        path.lineTo(470 * DorveTo.widthRatio, getMeasuredHeight() - 137 * DorveTo.heightRatio);
        path.lineTo(480 * DorveTo.widthRatio, getMeasuredHeight() - 70 * DorveTo.heightRatio);
        path.lineTo(690 * DorveTo.widthRatio, getMeasuredHeight() - 70 * DorveTo.heightRatio);
        path.lineTo(705 * DorveTo.widthRatio, getMeasuredHeight() - 20 * DorveTo.heightRatio);
        path.lineTo(15 * DorveTo.widthRatio, getMeasuredHeight() - 20 * DorveTo.heightRatio);
        path.close();
        canvas.drawPath(path, backgroundPaint);
        canvas.save();

        // Label baselines are measured up from the bottom using widthRatio rather than
        // heightRatio, unlike the path; NO.1 sits over the middle step, NO.2 over the left and
        // NO.3 over the right.
        canvas.drawText("NO.1", 300 * DorveTo.widthRatio, getMeasuredHeight() - 60 * DorveTo.widthRatio, rankOnePaint);

        canvas.drawText("NO.2", 90 * DorveTo.widthRatio, getMeasuredHeight() - 40 * DorveTo.widthRatio, rankTwoPaint);

        canvas.drawText("NO.3", 550 * DorveTo.widthRatio, getMeasuredHeight() - 35 * DorveTo.widthRatio, rankThreePaint);
    }
}
