/*
 * Decides the next step when the splash video finishes. If auto-login is "yes" and both a saved
 * phone number and a password exist, the SplashActivity logs in with them. Otherwise it opens the
 * login screen and finishes the splash.
 */
package com.dorveto.ui.activity;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.dorveto.ui.navigation.ActivityNavigator;

import quavilio.six.util.PreferenceUtils;

class SplashVideoCompletionListener implements MediaPlayer.OnCompletionListener {

  final SplashActivity activity;

  SplashVideoCompletionListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompletion(MediaPlayer mp) {

    // 视屏播放完成后，判断  是否自动登录，
    String preference = PreferenceUtils.getPreference("is_auto_login", "");
    String phone = PreferenceUtils.getPreference("phoneNumber", "");
    String password = PreferenceUtils.getPreference("password", "");

    // SplashLoginCallback sets the "yes" flag after a reply that carries an IM signature.
    if ("yes".equals(preference) && !TextUtils.isEmpty(phone) && !TextUtils
        .isEmpty(password)) {
      //登录
      activity.login(phone, password);

    } else {
      ActivityNavigator.openLoginActivity(activity, false);
      activity.finish();
    }
  }
}
