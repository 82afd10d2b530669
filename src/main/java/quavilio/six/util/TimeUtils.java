/*
 * Formats epoch milliseconds as text in the default time zone with three fixed patterns.
 */
package quavilio.six.util;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * time utils
 */
public class TimeUtils {
	public static String formatDateTime(long timeMillis) {
		// A new SimpleDateFormat is made on each call, so no formatter is shared between threads.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return format.format(new Timestamp(timeMillis));
	}

	public static String formatDate(long timeMillis) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(new Timestamp(timeMillis));
	}

	/**
	 * 紧凑的时间串（如 20240102150405），可用作文件名
	 */
	public static String formatTime(long timeMillis) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		return format.format(new Timestamp(timeMillis));
	}
}
