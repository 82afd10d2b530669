package cn.sharesdk.framework;

import android.content.Context;

/*
 * Stand-in for the outside ShareSDK: hands out a Platform for a platform name ("SinaWeibo",
 * "Wechat", "QQ", ...). There is no sharing service behind it: every share ends in the
 * listener's onError.
 */
public class ShareSDK {

    public static void initSDK(Context context) {
    }

    public static void stopSDK(Context context) {
    }

    public static Platform getPlatform(Context context, String name) {
        return new Platform(name);
    }
}
