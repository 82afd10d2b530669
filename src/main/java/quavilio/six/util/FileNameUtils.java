/*
 * Every character except ASCII letters, digits, '.', '_' and '-' becomes '_'; "a/b c" gives
 * "a_b_c".
 */
package quavilio.six.util;

/**
 * file name utils
 */
public class FileNameUtils {

	/**
	 * 把任意字符串变成可用的文件名：路径分隔符、空白等文件名中不宜出现的字符换成下划线
	 */
	public static String createFileName(String name) {
		return name.replaceAll("[^A-Za-z0-9._\\-]", "_");
	}
}
