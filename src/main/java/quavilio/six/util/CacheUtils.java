/*
 * Deletes the contents of the app's cache, databases, files and external cache directories, plus
 * any extra paths, and measures and formats cache size. Each clear method resolves a directory and
 * passes it to deleteFilesIn. getTotalCacheSize sums folder sizes with getFolderSize and turns the
 * total into text with formatSize.
 */
package quavilio.six.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 功能描述： 缓存工具类
 */
public class CacheUtils {

	/**
	 * 清除本应用内部缓存(/data/data/com.xxx.xxx/cache)
	 */
	public static void clearAppCache(Context context) {
		File f = context.getCacheDir();
		deleteFilesIn(f);
	}

	public static void clearDatabases(Context context) {
		// The databases path is built by hand from the package name rather than taken from a
		// Context directory method.
		String dbPath = "/data/data/" + context.getPackageName() + "/databases";
		File f = new File(dbPath);
		deleteFilesIn(f);
	}

	public static void clearFiles(Context context) {
		File f = context.getFilesDir();
		deleteFilesIn(f);
	}

	/**
	 * 清除外部应用缓存(sdcard/android/data/com.xxx.xxx/cache)
	 */
	public static void clearExternalCache(Context context) {
		// The external cache is touched only while external storage is mounted.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File f = context.getExternalCacheDir();
			deleteFilesIn(f);
		}
	}

	/**
	 * 清除自定义目录下的所有文件
	 */
	public static void clearDirectory(String path) {
		File f = new File(path);
		deleteFilesIn(f);
	}

	/**
	 * Clears the four app locations in a fixed order, then each extra path; a null array skips the
	 * extras, and a call with no extras passes an empty array.
	 */
	public static void clearAllCache(Context context, String... paths) {
		clearAppCache(context);
		clearExternalCache(context);
		clearDatabases(context);
		clearFiles(context);
		if (paths != null) {
			for (String path : paths) {
				clearDirectory(path);
			}
		}
	}

	// 删除文件下所有文件
	private static void deleteFilesIn(final File file) {
		// Deletes only the direct children. File.delete does not remove a non-empty directory, so
		// subdirectories that still hold files stay in place.
		if (file != null && file.exists() && file.isDirectory()) {
			// 删除文件下的所有文件(夹)
			File[] files = file.listFiles();
			for (File f : files) {
				f.delete();
			}
		}
	}

	// 计算文件夹大小
	public static long getFolderSize(File file) throws Exception {
		// Adds file lengths and recurses into subdirectories. Any exception, such as a null file,
		// is caught, and the size counted so far is returned.
		long size = 0;
		try {
			File[] fileList = file.listFiles();
			for (int i = 0; i < fileList.length; i++) {
				if (fileList[i].isDirectory()) {
					size = size + getFolderSize(fileList[i]);

				} else {
					size = size + fileList[i].length();

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	// 格式化文件大小单位
	public static String formatSize(double size) {
		// Divides by 1024 until the value drops below 1 in the next unit and rounds half up to two
		// places. For example, 1536 gives 1.5 and returns "1.50KB", while 500 returns "500.0Byte"
		// because a double is concatenated.
		double k_size = size / 1024;
		if (k_size < 1) {
			return size + "Byte";
		}
		double m_size = k_size / 1024;
		if (m_size < 1) {
			BigDecimal bg = new BigDecimal(Double.toString(k_size));
			return bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
		}
		double g_size = m_size / 1024;
		if (g_size < 1) {
			BigDecimal bg = new BigDecimal(Double.toString(m_size));
			return bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
		}
		double t_size = g_size / 1024;
		if (t_size < 1) {
			BigDecimal bg = new BigDecimal(Double.toString(g_size));
			return bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
		}
		BigDecimal bg = new BigDecimal(t_size);
		return bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
	}

	// 获取总文件大小
	public static String getTotalCacheSize(Context context) throws Exception {
		// Internal cache only, plus the external cache while storage is mounted.
		long cacheSize = getFolderSize(context.getCacheDir());
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			cacheSize += getFolderSize(context.getExternalCacheDir());
		}
		return formatSize(cacheSize);
	}
}
