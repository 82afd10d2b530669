/*
 * ImageView that draws its own heart: a border bitmap and a heart bitmap at the top-left corner,
 * with the heart tinted a new random colour on every draw. Both bitmaps are decoded once in the
 * constructor. super.onDraw is never called, so any drawable set on the ImageView is not drawn.
 */
package com.dorveto.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dorveto.R;

import java.util.Random;

/**
 * 点赞动画
 */

public class HeartView extends ImageView {

    private Bitmap heartBitmap, borderBitmap;
    private Paint paint;
    private Random random;

    public HeartView(Context context) {
        this(context, null);
    }

    public HeartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaintAndBitmaps();
    }

    public HeartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initPaintAndBitmaps() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        heartBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.heart);
        borderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.heart_border);
        random = new Random();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = getColor();
        canvas.drawBitmap(borderBitmap, 0, 0, paint);
        // SRC_ATOP applies the colour only over the heart's opaque pixels. The filter is then
        // cleared so the border stays untinted on the next draw.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(heartBitmap, 0, 0, paint);
        paint.setColorFilter(null);
    }

    private int getColor() {
        // nextInt(255) gives each channel a value from 0 to 254.
        int red = random.nextInt(255);
        int green = random.nextInt(255);
        int blue = random.nextInt(255);
        return Color.rgb(red, green, blue);
    }
}
