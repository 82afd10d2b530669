/*
 * Reads a whole image file into memory and returns it as single-line Base64 text through
 * Base64Codec, or the caller's default when reading fails.
 */
package com.dorveto.ui.navigation;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片文件转 Base64 文本（上传头像、相册、证件照、封面用）
 */
public class ImageEncoder {

	/**
	 * 读取 path 指向的文件，返回其内容的 Base64 文本；读取失败时返回 defValue
	 */
	public static String encode(String path, String defValue) {
		InputStream in = null;
		try {
			in = new FileInputStream(path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int length;
			// Copies in chunks of 8192 bytes until read returns -1 at end of file.
			while ((length = in.read(buffer)) != -1) {
				out.write(buffer, 0, length);
			}
			return Base64Codec.encode(out.toByteArray());
		} catch (IOException e) {
			e.printStackTrace();
			return defValue;
		} finally {
			// in stays null if opening the file throws, so close is skipped; a failed close is
			// only logged and does not change the result.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
