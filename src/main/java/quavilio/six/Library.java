/*
 * Application subclass that fills shared static fields when the process starts: context, inflater,
 * default preferences, display metrics, raw screen size and scale factors. It then installs
 * LeakCanary and initializes Fresco. Other code reads these statics directly, for example
 * PreferenceUtils uses sharedPreferences, so they stay null or at their defaults until onCreate
 * has run. getConfig reaches the stored RefWatcher through the application context.
 */
package quavilio.six;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.WindowManager;

import quavilio.six.util.Logger;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

public class Library extends Application {
	public static int screenWidth;
	public static int screenHeight;
	/**
	 * Both scales stay 1 until onCreate replaces them with the screen's size relative to a 720 by
	 * 1280 layout.
	 */
	public static float widthScale = 1;
	public static float heightScale = 1;
	// 上下文对象
	public static Context appContext;
	// 布局文件映射类
	public static LayoutInflater layoutInflater;
	// SharedPreference类
	public static SharedPreferences sharedPreferences;
	public static DisplayMetrics displayMetrics;
	private RefWatcher config;

	@Override
	public void onCreate() {
		super.onCreate();

		appContext = getApplicationContext();
		layoutInflater = LayoutInflater.from(appContext);
		initScreenSize();

		// 初始化SharedPreference类
		sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(appContext);
		// 初始化DisplayMetrics
		displayMetrics = getResources().getDisplayMetrics();

		// These locals shadow the static fields and take the short side as width and the long side
		// as height, so the scales ignore orientation: 1080x1920 and 1920x1080 both give
		// widthScale 1.5 and heightScale 1.5. The statics keep the orientation-dependent values
		// from initScreenSize.
		int screenWidth = displayMetrics.widthPixels > displayMetrics.heightPixels ? displayMetrics.heightPixels : displayMetrics.widthPixels;
		int screenHeight = displayMetrics.widthPixels > displayMetrics.heightPixels ? displayMetrics.widthPixels : displayMetrics.heightPixels;
		widthScale = screenWidth / 720f;
		heightScale = screenHeight / 1280f;

		// Any exception is logged and swallowed. If LeakCanary.install throws, config stays null and Fresco is
		// not initialized.
		try {
			config = LeakCanary.install(this);
			com.facebook.drawee.backends.pipeline.Fresco.initialize(this);
		} catch (Exception e) {
			Logger.error(e.getMessage());
		}
	}

	/**
	 * Copies the default display's pixel size into the static fields as the current orientation
	 * reports it.
	 */
	public void initScreenSize() {
		// 获取屏幕宽高
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	/**
	 * Casts the application context to Library, so it throws ClassCastException if the application
	 * is not this class.
	 */
	public static RefWatcher getConfig(Context context) {
		return ((Library) context.getApplicationContext()).config;
	}

	/**
	 * Matches this process's pid against the running processes and returns that entry's name, or
	 * null if none matches.
	 */
	public static String getProcessName(Context context) {
		int pid = android.os.Process.myPid();
		ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
			if (appProcess.pid == pid) {
				return appProcess.processName;
			}
		}
		return null;

	}
}
