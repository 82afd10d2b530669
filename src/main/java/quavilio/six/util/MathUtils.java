/*
 * Rounds a float to the nearest int, with ties going away from zero.
 */
package quavilio.six.util;

import java.math.BigDecimal;

/**
 * math utils
 */
public class MathUtils {

	private static final String TAG = MathUtils.class.getSimpleName();

	public static int roundToInt(float floatValue) {
		// For example, 2.5f gives 3 and -2.5f gives -3.
		BigDecimal bigDecimal = new BigDecimal(floatValue);
		bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);
		return bigDecimal.intValue();
	}

}
