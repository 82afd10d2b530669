/*
 * Receives the verification-code reply during registration. It keeps the returned code in the
 * RegisterActivity's extraText and puts it into the code input, so the field is filled without
 * typing. The error, failure and loading hooks are empty.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.VcodeBean;

/**
 * 验证码接口
 */
class RegisterVcodeCallback extends BaseDataCallback<VcodeBean> {

  final RegisterActivity activity;

  RegisterVcodeCallback(RegisterActivity activity, BaseActivity ctx, String errorDefaultMsg, boolean toastError) {
    super(ctx, errorDefaultMsg, toastError);
    this.activity = activity;
  }

  @Override
  public void onErrorStatus(int errStatus) {

  }

  @Override
  public void onBindData(VcodeBean bean) {

    activity.extraText = bean.getCode();
    activity.codeInput.setText(activity.extraText);

  }

  @Override
  public void onFailture(Throwable e) {

  }

  @Override
  public void onLoadingCompleted() {

  }
}
