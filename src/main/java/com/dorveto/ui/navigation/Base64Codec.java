package com.dorveto.ui.navigation;

import android.util.Base64;

/**
 * Base64 编解码
 */
public class Base64Codec {

	/**
	 * Base64 文本转字节（可带换行）
	 */
	public static byte[] decode(String data) {
		return Base64.decode(data, Base64.DEFAULT);
	}

	/**
	 * 字节转不换行的 Base64 文本
	 */
	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
