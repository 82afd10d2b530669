/*
 * Takes the verification code from the server reply, stores it in WlBindPhoneActivity's
 * pendingPhone field and fills codeInput with it; the error, failure and completion hooks do
 * nothing.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.VcodeBean;

import quavilio.six.util.Logger;

/**
 * 验证码接口
 */
class WlBindPhoneVcodeCallback extends BaseDataCallback<VcodeBean> {

  final WlBindPhoneActivity activity;

  WlBindPhoneVcodeCallback(WlBindPhoneActivity activity, BaseActivity ctx, String errorDefaultMsg, boolean toastError) {
    super(ctx, errorDefaultMsg, toastError);
    this.activity = activity;
  }

  @Override
  public void onErrorStatus(int errStatus) {

  }

  @Override
  public void onBindData(VcodeBean bean) {
    Logger.infoWithTag("dev", "code received===");
    // After these two lines, pendingPhone and the input field hold the same code string.
    activity.pendingPhone = (bean.getCode());
    activity.codeInput.setText(activity.pendingPhone);

  }

  @Override
  public void onFailture(Throwable e) {

  }

  @Override
  public void onLoadingCompleted() {

  }
}
