/*
 * View helpers: dp-to-pixel conversion, vertical slide animations and recursive scaling of a view
 * tree's fixed sizes.
 */
package quavilio.six.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * view utils
 */
public class ViewUtils {

	private static String storageState = Environment.getExternalStorageState();

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, float dpValue) {
		// Adding 0.5 before truncating rounds positive results to the nearest pixel: 10 dp at
		// density 2.0 gives 20.5, which becomes 20.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 下拉滑动
	 */
	public static void slideIn(RelativeLayout progressLayout, int vHeight) {
		// Moves the layout from vHeight pixels below its position back to 0 over 500 ms; slideOut
		// runs the reverse.
		ObjectAnimator animateIn = ObjectAnimator.ofFloat(progressLayout,
				"translationY", vHeight, 0);
		animateIn.setDuration(500);
		animateIn.start();
	}

	/**
	 * 上移收回方法
	 */
	public static void slideOut(RelativeLayout progressLayout, int vHeight) {
		ObjectAnimator animateOut = ObjectAnimator.ofFloat(progressLayout,
				"translationY", 0, vHeight);
		animateOut.setDuration(500);
		animateOut.start();
	}

	/**
	 * 按比例缩放整个控件树：固定的宽高、外边距、内边距和文字大小都乘以 scale
	 */
	public static void adjust(View view, float scale) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params != null) {
			// Only positive sizes are scaled, so MATCH_PARENT and WRAP_CONTENT, which are
			// negative, stay as they are. For example, width 75 at scale 1.5 becomes 112 after
			// truncation.
			if (params.width > 0) {
				params.width = (int) (params.width * scale);
			}
			if (params.height > 0) {
				params.height = (int) (params.height * scale);
			}
			if (params instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
				margins.leftMargin = (int) (margins.leftMargin * scale);
				margins.topMargin = (int) (margins.topMargin * scale);
				margins.rightMargin = (int) (margins.rightMargin * scale);
				margins.bottomMargin = (int) (margins.bottomMargin * scale);
			}
			// Setting the params again makes the view apply the new sizes.
			view.setLayoutParams(params);
		}
		view.setPadding((int) (view.getPaddingLeft() * scale), (int) (view.getPaddingTop() * scale),
				(int) (view.getPaddingRight() * scale), (int) (view.getPaddingBottom() * scale));
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			// getTextSize returns pixels, so the new size is set in pixel units to avoid
			// converting it twice.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
		}
		// Each child is scaled in turn, so calling adjust twice on the same tree scales it twice.
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				adjust(group.getChildAt(i), scale);
			}
		}
	}
}
