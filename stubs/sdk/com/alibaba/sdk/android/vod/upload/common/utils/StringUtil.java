package com.alibaba.sdk.android.vod.upload.common.utils;

/*
 * Stand-in for the outside Aliyun VOD upload SDK's string helper: isNull is true for null or
 * an empty string.
 */
public class StringUtil {

	public static boolean isNull(String s) {
		return s == null || s.length() == 0;
	}
}
