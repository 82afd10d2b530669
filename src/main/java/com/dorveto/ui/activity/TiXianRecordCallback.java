/*
 * Loads a fetched ExchangeRecord list into TiXianActivity's shared records list and redraws its
 * adapter when loading completes; errors and exceptions do nothing.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ResultSubscriber;
import com.dorveto.model.bean.ExchangeRecord;

import java.util.List;

class TiXianRecordCallback extends ResultSubscriber<List<ExchangeRecord>> {

  final TiXianActivity activity;

  TiXianRecordCallback(TiXianActivity activity, BaseActivity mActivity) {
    super(mActivity);
    this.activity = activity;
  }

  @Override
  public void onErrorStatus(int errStatus) {

  }

  @Override
  public void onBindData(List<ExchangeRecord> bean) {

    // A null list keeps the old records. Clearing before addAll makes each result replace the list
    // rather than append to it, and the redraw waits for onLoadingCompleted.
    if(bean != null){
      activity.records.clear();
      activity.records.addAll(bean);
    }

  }



  @Override
  public void onException(Throwable e) {

  }

  @Override
  public void onLoadingCompleted() {
    activity.adapter.notifyDataSetChanged();
  }
}
