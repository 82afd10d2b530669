/*
 * Closes the OrderNowActivity when the ActionCallback calls onNextOption. The constructor only
 * forwards the positive option name and the toast-on-success flag, and the other three hooks add
 * nothing.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ActionCallback;

class OrderNowFinishCallback extends ActionCallback {

  final OrderNowActivity activity;

  OrderNowFinishCallback(OrderNowActivity activity, BaseActivity ctx, String positiveOptionName, Boolean toastWhenSuccess) {
    super(ctx, positiveOptionName, toastWhenSuccess);
    this.activity = activity;
  }

  @Override
  public void onNextOption() {
    activity.finish();
  }

  @Override
  public void onFailture(Throwable e) {

  }

  @Override
  public void onLoadingCompleted() {

  }

  @Override
  public void onErrorStatus(int errStatus) {

  }
}
