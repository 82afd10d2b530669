/*
 * Abstract bubble view with a round avatar child at the left. Two text lines are painted directly
 * in onDraw over a rounded background drawn with R.color.blackhalftrans. Subclasses supply both
 * strings and the avatar URI. createViews builds the paints and measures the strings once, and
 * onMeasure uses those measurements to size the width.
 */
package com.dorveto.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import quavilio.six.util.ViewUtils;

public abstract class ShoutView extends LinearLayout{

    private Paint backgroundPaint;
    private Paint text01Paint;
    private Rect text01Bounds;
    private Paint text02Paint;
    private Rect text02Bounds;
    private RectF textRect;
    
    private Context context;
    private LayoutInflater inflater;
    
    private SimpleDraweeView headerImage;

    public ShoutView(Context context) {
        super(context);
        init(context);
    }

    public ShoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // A LinearLayout skips onDraw by default, so without this call the background and texts
        // would never be painted.
        setWillNotDraw(false);
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The height is fixed at 28dp, matching the avatar size and the bottom edge of the
        // background in onDraw.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , (int)ViewUtils.dip2px(this.context, 28)));
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Builds the paints, measures both text lines and adds the avatar. Subclasses call it at the
     * end of their constructor, once the fields the three getters read are set.
     */
    protected void createViews() {
        // onMeasure and onDraw read the paints, bounds and textRect created here, so these fields
        // stay null until this method runs.
        backgroundPaint = new Paint();
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.blackhalftrans));
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        
        textRect = new RectF();

        text01Paint = new Paint();
        text01Paint.setStyle(Paint.Style.FILL);
        text01Paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        text01Paint.setColor(ContextCompat.getColor(context, R.color.live_find_text_color_01));
        text01Paint.setTextSize(ViewUtils.dip2px(context, 9));
        text01Bounds = new Rect();
        // Bounds are measured only here. If a getter later returns longer text, onDraw paints it,
        // but the width in onMeasure still uses these bounds.
        text01Paint.getTextBounds(getText01(), 0, getText01().length(), text01Bounds);

        text02Paint = new Paint();
        text02Paint.setStyle(Paint.Style.FILL);
        text02Paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        text02Paint.setColor(ContextCompat.getColor(context, R.color.live_find_text_color_01));
        text02Paint.setTextSize(ViewUtils.dip2px(context, 12));
        text02Bounds = new Rect();
        text02Paint.getTextBounds(getText02(), 0, getText02().length(), text02Bounds);
        
        // The 28dp avatar is the only child view; the texts are painted, not added as views.
        headerImage = new SimpleDraweeView(context);
        headerImage.setLayoutParams(new ViewGroup.LayoutParams(ViewUtils.dip2px(context, 28), ViewUtils.dip2px(context, 28)));
        com.facebook.drawee.generic.GenericDraweeHierarchyBuilder builder = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(getResources());
        builder.setRoundingParams(com.facebook.drawee.generic.RoundingParams.asCircle());
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = builder.setFadeDuration(300)
                .setPlaceholderImage(R.mipmap.anchor_headimg, com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_XY)
                .setFailureImage(R.mipmap.anchor_headimg, com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_XY)
               .setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_XY).build();
        headerImage.setHierarchy(hierarchy);
        headerImage.setImageURI(Uri.parse(TextUtils.isEmpty(getShoutHeaderImgUri()) ? "" : getShoutHeaderImgUri()));
        addView(headerImage);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure measures the avatar child. setMeasuredDimension below then replaces this
        // view's own size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = 0;
        int height = 0;
        
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                // The width is 35dp (where onDraw starts the text) plus the wider text plus 15dp.
                // For example, bounds of 60px and 90px give 35dp + 90px + 15dp.
                width =(int) ViewUtils.dip2px(context, 35) + Math.max(text01Bounds.width(), text02Bounds.width()) + (int)ViewUtils.dip2px(context, 15);
                break;
            case MeasureSpec.AT_MOST:
                width = (int) ViewUtils.dip2px(context, 35) + Math.max(text01Bounds.width(), text02Bounds.width()) + (int)ViewUtils.dip2px(context, 15);
                break;
        }
        
        // Only an EXACTLY spec sets the height; the fixed 28dp height from init leads a standard
        // parent to pass one. Other modes keep the height at 0.
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                
                break;
            case MeasureSpec.AT_MOST:
                
                break;
        }
        
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background runs from (10dp, 10dp) to (measured width, 28dp), so it starts behind the
        // right part of the avatar, which is drawn after onDraw.
        textRect.set(ViewUtils.dip2px(context, 10)
                , ViewUtils.dip2px(context, 10)
                , getMeasuredWidth()
                , ViewUtils.dip2px(context, 28));
        canvas.drawRoundRect(textRect, ViewUtils.dip2px(context, 50), ViewUtils.dip2px(context, 50), backgroundPaint);
        // The first baseline is text01's size minus 1px. The second is text01's size plus 3dp plus
        // text02's size, for example 9dp + 3dp + 12dp = 24dp.
        canvas.drawText(getText01(), ViewUtils.dip2px(context, 35), text01Paint.getTextSize() - 1, text01Paint);
        canvas.drawText(getText02(), ViewUtils.dip2px(context, 35), text01Paint.getTextSize() + ViewUtils.dip2px(context, 3) + text02Paint.getTextSize(), text02Paint);
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return super.generateDefaultLayoutParams();
    }
    
    /**
     * Called through createViews. It must return non-null.
     */
    protected abstract String getText01();
    /**
     * Like getText01, this is also called on every onDraw. A null return fails in createViews when
     * length() is called.
     */
    protected abstract String getText02();
    /**
     * Called through createViews; null or empty is accepted and replaced by an empty URI.
     */
    protected abstract String getShoutHeaderImgUri();
}
