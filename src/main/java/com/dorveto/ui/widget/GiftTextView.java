/*
 * Text view for gift counts that draws its text twice each frame: first as an outline in the
 * stroke colour, then filled in the text colour on top. Both passes use the fixed 30sp size set by
 * applyStrokeStyle.
 */
package com.dorveto.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import quavilio.six.util.DensityUtils;
import quavilio.six.util.ViewUtils;

import com.dorveto.R;

/**
 * 礼物数量
 */
public class GiftTextView extends TextView {
    private Context context;
    public GiftTextView(Context context) {
        super(context);
        init(context);

    }

    public GiftTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GiftTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The style is applied before measuring, so the size reflects 30sp text rather than the
        // XML text size.
        applyStrokeStyle();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        applyStrokeStyle();
        super.onDraw(canvas);
        // The fill pass covers the inner half of the 2dp stroke, so the outer half stays visible
        // as a border.
        applyFillStyle();
        super.onDraw(canvas);
    }

    /**
     * 描边效果
     */
    public void applyStrokeStyle() {
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setTextSize(DensityUtils.spToPx(context, 30.0F));
        paint.setStrokeWidth(ViewUtils.dip2px(context, 2.0F));
        setTextColor(ContextCompat.getColor(context, R.color.gift_text_stroke_color));
    }

    /**
     * 填充效果
     */
    private void applyFillStyle() {
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL);
        // A width of 0 resets the stroke left over from the outline pass.
        paint.setStrokeWidth(0);
        setTextColor(ContextCompat.getColor(context, R.color.gift_text_color));
    }
}
