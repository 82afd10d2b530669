/*
 * Typed read and write helpers over Library.sharedPreferences, which is set in Library.onCreate.
 * The runtime type of the value, or of the default, picks the matching SharedPreferences method.
 */
package quavilio.six.util;

import android.content.SharedPreferences;

import quavilio.six.Library;

/**
 * preference utils
 */
public class PreferenceUtils {
	/**
	 * 读写SharedPreference类
	 */
	public static <T> void putPreference(String key, T obj) {
		SharedPreferences.Editor editor = Library.sharedPreferences.edit();
		// Only String, Boolean, Integer, Float and Long are stored; any other type or null writes
		// nothing, but commit still runs.
		if (obj instanceof String) {
			editor.putString(key, obj.toString());
		} else if (obj instanceof Boolean) {
			editor.putBoolean(key, (Boolean) obj);
		} else if (obj instanceof Integer) {
			editor.putInt(key, (Integer) obj);
		} else if (obj instanceof Float) {
			editor.putFloat(key, (Float) obj);
		} else if (obj instanceof Long) {
			editor.putLong(key, (Long) obj);
		}
		// commit writes synchronously on the calling thread and returns whether it succeeded.
		editor.commit();
		Logger.info("putPreferences->" + key + ":" + obj);
	}

	/**
	 * The default's type picks the getter, so getPreference("k", 0) reads an int. An unsupported
	 * type or a null default returns null.
	 */
	public static <T> T getPreference(String key, T obj) {
		T t = null;
		if (obj instanceof String) {
			t = (T) Library.sharedPreferences.getString(key, obj.toString());
		} else if (obj instanceof Boolean) {
			t = (T) Boolean.valueOf(Library.sharedPreferences.getBoolean(key, (Boolean) obj));
		} else if (obj instanceof Integer) {
			t = (T) Integer.valueOf(Library.sharedPreferences.getInt(key, (Integer) obj));
		} else if (obj instanceof Float) {
			t = (T) Float.valueOf(Library.sharedPreferences.getFloat(key, (Float) obj));
		} else if (obj instanceof Long) {
			t = (T) Long.valueOf(Library.sharedPreferences.getLong(key, (Long) obj));
		}
		Logger.info("getPreferences->" + key + ":" + t);
		return t;
	}

	public static void clearPreferences() {
		// Removes every key in the default preferences file.
		Library.sharedPreferences.edit().clear().commit();
		Logger.info("clearPreferences->all clean");
	}
}
