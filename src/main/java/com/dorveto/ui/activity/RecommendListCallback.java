/*
 * Appends each reply's RecommendBean list to the UserRecommendActivity's recommends list and tells
 * its adapter to redraw. The error, failure and loading hooks do nothing.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.RecommendBean;

import java.util.List;

class RecommendListCallback extends BaseDataCallback<List<RecommendBean>> {

  final UserRecommendActivity activity;

  RecommendListCallback(UserRecommendActivity activity, BaseActivity ctx, String errorDefaultMsg, boolean toastError) {
    super(ctx, errorDefaultMsg, toastError);
    this.activity = activity;
  }

  @Override
  public void onErrorStatus(int errStatus) {

  }

  @Override
  public void onBindData(List<RecommendBean> bean) {
    // Each reply adds to the existing entries, since nothing here clears the list. The activity's
    // adapter must be set before the first reply arrives.
    activity.recommends.addAll(bean);
    activity.adapter.notifyDataSetChanged();
  }



  @Override
  public void onFailture(Throwable e) {

  }

  @Override
  public void onLoadingCompleted() {

  }
}
