/*
 * Loads one page of service comments into the OrderNowActivity's commentList for its paged list. A
 * reply appends any non-null list. A failure steps pageIndex back by one, and both failure and
 * normal completion end the load-more indicator.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.ServiceCommentsListBean;

import java.util.List;

class ServiceCommentsCallback extends BaseDataCallback<List<ServiceCommentsListBean>> {

  final OrderNowActivity activity;

  ServiceCommentsCallback(OrderNowActivity activity, BaseActivity ctx, String errorDefaultMsg, boolean toastError) {
    super(ctx, errorDefaultMsg, toastError);
    this.activity = activity;
  }

  @Override
  public void onErrorStatus(int errStatus) {

  }

  @Override
  public void onBindData(List<ServiceCommentsListBean> bean) {

    // A null reply leaves the list untouched, while completion still ends loading.
    if(bean != null){
      activity.commentList.addAll(bean);
    }

  }

  @Override
  public void onFailture(Throwable e) {
    // A failed load gives its page back, so the next load-more asks for it again.
    activity.pageIndex--;
    activity.recycleView.loadingComplete();
  }

  @Override
  public void onLoadingCompleted() {
    activity.recycleView.loadingComplete();
  }
}
