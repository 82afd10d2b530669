/*
 * After a successful registration reply, stores the returned id under the "userId" preference and
 * opens the user-recommend screen from the RegisterActivity. The remaining hooks are empty.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.RegisterBean;
import com.dorveto.ui.navigation.ActivityNavigator;

import quavilio.six.util.PreferenceUtils;

class RegisterSuccessCallback extends BaseDataCallback<RegisterBean> {

  final RegisterActivity activity;

  RegisterSuccessCallback(RegisterActivity activity, BaseActivity ctx, String errorDefaultMsg, boolean toastError) {
    super(ctx, errorDefaultMsg, toastError);
    this.activity = activity;
  }

  @Override
  public void onErrorStatus(int errStatus) {

  }

  @Override
  public void onBindData(RegisterBean bean) {
    // SplashLoginCallback writes the same "userId" key, so later reads find one id whichever path
    // ran.
    PreferenceUtils.putPreference("userId", bean.getId());
    ActivityNavigator.openUserRecommendActivity(activity, false);
  }

  @Override
  public void onFailture(Throwable e) {

  }

  @Override
  public void onLoadingCompleted() {

  }
}
