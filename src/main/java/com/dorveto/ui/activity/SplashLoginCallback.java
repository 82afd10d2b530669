/*
 * Handles the auto-login reply on the SplashActivity. Every reply's id, head, name and grade are
 * saved to preferences. A non-empty IM signature then saves MySelfInfo, initializes chat, logs
 * into IM, sets auto-login to "yes" and opens the home screen. A missing signature, an error
 * status or a failure instead opens the login screen and finishes the splash.
 */
package com.dorveto.ui.activity;

import android.text.TextUtils;

import quavilio.six.base.BaseActivity;

import com.dorveto.ChatHelper;
import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.LoginBean;
import com.dorveto.ui.navigation.ActivityNavigator;

import quavilio.six.util.PreferenceUtils;

import lannerix.model.MySelfInfo;

/**
 * 登录
 */
class SplashLoginCallback extends BaseDataCallback<LoginBean> {

  final SplashActivity activity;

  SplashLoginCallback(SplashActivity activity, BaseActivity ctx, String errorDefaultMsg, boolean toastError) {
    super(ctx, errorDefaultMsg, toastError);
    this.activity = activity;
  }

  @Override
  public void onErrorStatus(int errStatus) {

    ActivityNavigator.openLoginActivity(activity, false);
    activity.finish();

  }

  @Override
  public void onBindData(LoginBean bean) {

    String user_id = bean.getUser_id();
    String user_head = bean.getUser_head();
    String user_name = bean.getUser_name();

    // These writes happen before the signature check, so they remain even when the user is then
    // sent to log in.
    PreferenceUtils.putPreference("userId", user_id);
    PreferenceUtils.putPreference("user_head", user_head);
    PreferenceUtils.putPreference("user_name", user_name);
    PreferenceUtils.putPreference("user_grade", bean.getUser_grade());

    String im_sig = bean.getSig();

    if(!TextUtils.isEmpty(im_sig)){

      MySelfInfo.saveMySelfInfo(bean);
      String identifier = user_id;
      String userAvatar = user_head;
      String userName = user_name;

      // An empty avatar becomes an empty string, and an empty name falls back to the user id. For
      // example, user 42 with no name logs into IM as "42".
      if(TextUtils.isEmpty(userAvatar)){
        userAvatar = "";
      }
      if(TextUtils.isEmpty(userName)){
        userName = user_id;
      }

      //初始化聊天
      ChatHelper.init(activity);

      //登录 IM
      activity.loginHelper.imLogin(identifier, im_sig, userName, userAvatar);

      //缓存登录用户信息
      PreferenceUtils.putPreference("is_auto_login", "yes");

      //跳转
      ActivityNavigator.openHomeActivity(activity, true);

    } else {
      ActivityNavigator.openLoginActivity(activity, false);
      activity.finish();
    }

  }

  @Override
  public void onFailture(Throwable e) {

    ActivityNavigator.openLoginActivity(activity, false);
    activity.finish();
  }

  @Override
  public void onLoadingCompleted() {

  }
}
