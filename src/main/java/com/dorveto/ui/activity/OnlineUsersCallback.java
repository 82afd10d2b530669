/*
 * Loads the online-user list for an OnLineUserListActivity and splits it into two lists the
 * activity owns: entries with status 1 go to onlineList, and all others go to micList. The first
 * reply creates a FansListAdapter over both lists and attaches it; later replies push the lists
 * into that same adapter and redraw. Both failure and normal completion end the list's refresh and
 * load-more indicators.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.MicListBean;
import com.dorveto.ui.adapter.FansListAdapter;

import java.util.List;

class OnlineUsersCallback extends BaseDataCallback<List<MicListBean>> {

  final OnLineUserListActivity activity;

  OnlineUsersCallback(OnLineUserListActivity activity, BaseActivity ctx, String errorDefaultMsg, boolean toastError) {
    super(ctx, errorDefaultMsg, toastError);
    this.activity = activity;
  }

  @Override
  public void onErrorStatus(int errStatus) {

  }

  @Override
  public void onBindData(List<MicListBean> bean) {
    // Both lists are cleared first, so each reply replaces the previous contents. For example, an
    // entry with status 0 or 2 lands in micList.
    activity.onlineList.clear();
    activity.micList.clear();
    for(int i = 0; i<bean.size(); i++){
      if(bean.get(i).getStatus()==1){
        //观众
        activity.onlineList.add(bean.get(i));
      }else {
        //麦上
        activity.micList.add(bean.get(i));
      }
    }
    if (activity.adapter == null) {
      activity.adapter = new FansListAdapter(activity, activity.onlineList,
          activity.micList);
      activity.recycleView.setAdapter(activity.adapter);
    } else {
      activity.adapter.setViewers(activity.onlineList);
      activity.adapter.replaceViewers(activity.micList);
      activity.adapter.notifyDataSetChanged();
    }

  }

  @Override
  public void onFailture(Throwable e) {
    activity.recycleView.refreshComplete();
    activity.recycleView.loadingComplete();
  }

  @Override
  public void onLoadingCompleted() {
    activity.recycleView.refreshComplete();
    activity.recycleView.loadingComplete();
  }
}
