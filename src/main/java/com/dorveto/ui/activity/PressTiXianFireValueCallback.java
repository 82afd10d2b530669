/*
 * Puts the fire value from a FireValueBean into PressTiXianActivity's fireValueText label. The
 * error, failure and loading-complete hooks are empty, so a failed request leaves the label's text
 * as it was.
 */
package com.dorveto.ui.activity;

import android.text.TextUtils;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.FireValueBean;

class PressTiXianFireValueCallback extends BaseDataCallback<FireValueBean> {

  final PressTiXianActivity activity;

  PressTiXianFireValueCallback(PressTiXianActivity activity, BaseActivity ctx, String errorDefaultMsg, boolean toastError) {
    super(ctx, errorDefaultMsg, toastError);
    this.activity = activity;
  }

  @Override
  public void onErrorStatus(int errStatus) {

  }

  @Override
  public void onBindData(FireValueBean bean) {
    // A null bean leaves the label unchanged, and a null or empty fire string blanks it.
    if(bean != null){
      activity.fireValueText.setText(TextUtils.isEmpty(bean.getFire()) ? "" : bean.getFire());
    }
  }



  @Override
  public void onFailture(Throwable e) {

  }

  @Override
  public void onLoadingCompleted() {

  }
}
