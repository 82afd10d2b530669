package quavilio.six.util;

import android.content.Context;

/**
 * density utils（dp 换算见 ViewUtils.dip2px）
 */
public class DensityUtils {

	/**
	 * 根据手机的字体缩放从 sp 的单位 转成为 px(像素)
	 */
	public static int spToPx(Context context, float spValue) {
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}
}
