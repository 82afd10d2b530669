/*
 * Passes the TagBean list returned for the SellServiceAreaActivity straight to its showTags
 * method, unchanged and with no null or empty check here. The error-status, failure and
 * loading-complete hooks do nothing.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.TagBean;

import java.util.List;

class ServiceAreaTagsCallback extends BaseDataCallback<List<TagBean>> {

  final SellServiceAreaActivity activity;

  ServiceAreaTagsCallback(SellServiceAreaActivity activity, BaseActivity ctx, String errorDefaultMsg, boolean toastError) {
    super(ctx, errorDefaultMsg, toastError);
    this.activity = activity;
  }

  @Override
  public void onErrorStatus(int errStatus) {

  }

  @Override
  public void onBindData(List<TagBean> bean) {

    activity.showTags(bean);

  }

  @Override
  public void onFailture(Throwable e) {

  }

  @Override
  public void onLoadingCompleted() {

  }
}
