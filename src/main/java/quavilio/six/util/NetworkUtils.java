/*
 * Reports connectivity by asking the system ConnectivityManager, which is fetched again on every
 * call and stored in a static field.
 */
package quavilio.six.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * network utils
 */
public class NetworkUtils {

	/**
	 * 网络管理类
	 */
	private static ConnectivityManager connectivityManager;

	/**
	 * 检查网络是否可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
		// There is no active network when getActiveNetworkInfo returns null, so the result is
		// false.
		return networkinfo != null && networkinfo.isConnected();
	}

	/**
	 * 判断WiFi或移动网络是否可用
	 */
	public static boolean isWifiOrMobileAvailable(Context context) {
		connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(
				ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(
				ConnectivityManager.TYPE_MOBILE);
		// Uses isAvailable rather than isConnected, so a Wi-Fi or mobile network that is available
		// but not connected still counts.
		return (wifiInfo != null && wifiInfo.isAvailable())
				|| (mobileInfo != null && mobileInfo.isAvailable());
	}
}
