/*
 * Lays out children left to right and wraps to a new row when the next child would pass the right
 * padding. onMeasure and onLayout run the same wrapping pass, so positions match the measured
 * height. Each row is as tall as its tallest child, rows are separated by verticalSpacing, and
 * GONE children take no space.
 */
package com.dorveto.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorveto.R;

public class FlowLayout extends ViewGroup {

	/** Horizontal spacing between views */
	private int horizontalSpacing;

	/** Vertical spacing between views */
	private int verticalSpacing;

	public FlowLayout(Context context) {

		super(context);
		initDefaults();
	}

	public FlowLayout(Context context, AttributeSet attrs) {

		super(context, attrs);
		// -- Get attributes.
		readAttributes(context, attrs);
	}

	public FlowLayout(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);
		// -- Get attributes.
		readAttributes(context, attrs);
	}

	private void initDefaults() {

		// Code-created layouts default to 40 px; the XML constructors default to 20 px when an
		// attribute is absent.
		horizontalSpacing = 40;
		verticalSpacing = 40;
	}

	private void readAttributes(Context context, AttributeSet attrs) {

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.FlowLayout);
		// Index 0 is horizontal and index 1 is vertical. This must match the order of
		// R.styleable.FlowLayout.
		horizontalSpacing = a.getDimensionPixelSize(0, 20);
		verticalSpacing = a.getDimensionPixelSize(1, 20);
		a.recycle();
	}

	/**
	 * Set horizontal and vertical spacing between views.
	 */
	public void setSpacing(int horizontal, int vertical) {

		// Does not request a layout; the new values apply on the next measure pass.
		this.horizontalSpacing = horizontal;
		this.verticalSpacing = vertical;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int paddingLeft = this.getPaddingLeft();
		int paddingTop = this.getPaddingTop();

		// Width is 100 px unless the spec says otherwise: EXACTLY gives the spec size, and AT_MOST
		// gives the smaller of 100 and the limit.
		int width = resolveSize(100, widthMeasureSpec);
		int height = 0;

		int maxHeight = 0;
		int x = paddingLeft;
		int y = paddingTop;

		for (int i = 0, n = this.getChildCount(); i < n; ++i) {

			View child = this.getChildAt(i);
			if (child.getVisibility() != View.GONE) {

				// Children are measured against this view's own specs with no padding subtracted.
				child.measure(
						this.getChildMeasureSpec(widthMeasureSpec, 0,
								child.getLayoutParams().width),
						this.getChildMeasureSpec(heightMeasureSpec, 0,
								child.getLayoutParams().height));

				int cw = child.getMeasuredWidth();
				int ch = child.getMeasuredHeight();
				// x starts at the left padding, so a first child too wide for any row also wraps
				// and is moved down by verticalSpacing. With width 300, padding 0, spacing 40 and
				// 100 px children, x goes 0, 140, 280, and the third child wraps because 280 + 100
				// > 300.
				if (x + cw + this.getPaddingRight() > width) {
					// -- New line.
					x = this.getPaddingLeft();
					y += maxHeight + verticalSpacing;
					// The new row's height starts from its first child.
					maxHeight = ch;
				}
				maxHeight = Math.max(ch, maxHeight);

				x += horizontalSpacing + cw;
			}
		}

		// Height is the last row's bottom plus bottom padding. With padding 0, spacing 40 and rows
		// 50 and 30 tall, it is 50 + 40 + 30 = 120.
		height += y + maxHeight + this.getPaddingBottom();
		this.setMeasuredDimension(width,
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		// Uses the width actually assigned, which can differ from the measured width, so rows may
		// wrap differently than in onMeasure.
		int width = r - l;

		int paddingLeft = this.getPaddingLeft();
		int paddingTop = this.getPaddingTop();

		int maxHeight = 0;
		int x = paddingLeft;
		int y = paddingTop;

		for (int i = 0, n = this.getChildCount(); i < n; ++i) {

			View child = this.getChildAt(i);
			if (child.getVisibility() != View.GONE) {

				int cw = child.getMeasuredWidth();
				int ch = child.getMeasuredHeight();
				if (x + cw + this.getPaddingRight() > width) {
					// -- New line.
					x = this.getPaddingLeft();
					y += maxHeight + verticalSpacing;
					maxHeight = ch;
				}
				maxHeight = Math.max(ch, maxHeight);

				// Each child gets its measured size and is aligned to the top of its row.
				child.layout(x, y, x + cw, y + ch);
				x += horizontalSpacing + cw;
			}
		}
	}

}
