/*
 * Application subclass that, once Library has started, copies the screen scale factors into static
 * fields and sets up the storage paths that other classes read.
 */
package com.dorveto;

import java.io.File;

import quavilio.six.Library;

/**
 * 应用入口：在Library的基础上准备应用目录和按720宽设计稿的缩放比例
 */
public class DorveTo extends Library {
	// 应用文件目录
	public static String appDir;
	// 拍照、裁剪图片目录
	public static String imageDir;
	// 网络缓存目录
	public static String cachePath;
	// 图片缓存目录
	public static String imageCachePath;
	// 宽度缩放比例（屏幕短边/720）
	public static float widthRatio = 1;
	public static float scale = 1;
	public static float adjustParam = 1;
	public static float scaleFactor = 1;
	// 高度缩放比例（屏幕长边/1280）
	public static float heightRatio = 1;
	public static float density = 1;

	@Override
	public void onCreate() {
		super.onCreate();
		// widthScale, heightScale and displayMetrics come from Library and are read only after
		// super.onCreate(). The four width fields always hold the same value: if widthScale is
		// 1.5, all four become 1.5.
		widthRatio = scale = adjustParam = scaleFactor = widthScale;
		heightRatio = heightScale;
		density = displayMetrics.density;

		appDir = getExternalFilesDir(null).getAbsolutePath();
		imageDir = appDir + "/image";
		// Only the image folder is created here, and mkdirs also creates any missing parent
		// folders; the cache paths are only built as strings.
		new File(imageDir).mkdirs();
		cachePath = getExternalCacheDir().getAbsolutePath() + "/dorveto";
		imageCachePath = new File(getCacheDir(), "image_cache").getAbsolutePath();
	}
}
