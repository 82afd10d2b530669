/*
 * Closes the PressTiXianActivity when the ActionCallback calls onNextOption. The error-status,
 * failure and loading-complete hooks are empty, so any feedback in those cases comes from
 * ActionCallback itself.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ActionCallback;

class PressTiXianFinishCallback extends ActionCallback {

  final PressTiXianActivity activity;

  PressTiXianFinishCallback(PressTiXianActivity activity, BaseActivity ctx, String positiveOptionName, Boolean toastWhenSuccess) {
    super(ctx, positiveOptionName, toastWhenSuccess);
    this.activity = activity;
  }

  @Override
  public void onNextOption() {
    activity.finish();
  }

  @Override
  public void onErrorStatus(int errStatus) {

  }

  @Override
  public void onFailture(Throwable e) {

  }

  @Override
  public void onLoadingCompleted() {

  }
}
