/*
 * The log methods have empty bodies, so calls do nothing. isRapidRepeat throttles repeated actions
 * with one static timestamp.
 */
package quavilio.six.util;

/**
 * Log 类
 */
public class Logger {

	/**
	 * 防止快速点击
	 */
	private static long lastCallTime = 0;

	public static void debug(String message) {
	}

	public static void info(String message) {
	}

	public static void error(String message) {
	}

	public static void debugWithTag(String TAG, String message) {
	}

	public static void infoWithTag(String TAG, String message) {
	}

	/**
	 * 判断是否在快速点击
	 */
	public static boolean isRapidRepeat() {
		long currentTime = System.currentTimeMillis();
		long duration = currentTime - lastCallTime;
		// A call within 1000 ms of the last accepted call returns true and leaves the timestamp
		// alone. For example, if calls come at 0, 300 and 1200 ms, they return false, true and
		// false. A gap of 0 ms counts as accepted.
		if (0 < duration && duration < 1000) {
			return true;
		} else {
			lastCallTime = currentTime;
			return false;
		}
	}
}
