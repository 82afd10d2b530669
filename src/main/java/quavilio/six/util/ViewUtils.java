package quavilio.six.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Environment;
import android.widget.RelativeLayout;

/**
 * view utils
 */
public class ViewUtils {

	private static String storageState = Environment.getExternalStorageState();

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5f rounds to nearest for positive values. For example, 11dp at density 1.5
		// gives 16.5 + 0.5, which is 17.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 下拉滑动
	 */
	public static void slideIn(RelativeLayout progressLayout, int vHeight) {
		// Moves translationY from vHeight to 0 over 500 ms; slideOut runs the reverse.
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
}
