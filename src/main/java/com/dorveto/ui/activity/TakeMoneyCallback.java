/*
 * Shows the fire value, total balance and today's balance from a TakeMoneyBean on the
 * TiXianActivity, using ResultSubscriber rather than BaseDataCallback. A null bean leaves the
 * three views as they were.
 */
package com.dorveto.ui.activity;

import android.text.TextUtils;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ResultSubscriber;
import com.dorveto.model.bean.TakeMoneyBean;

class TakeMoneyCallback extends ResultSubscriber<TakeMoneyBean> {

  final TiXianActivity activity;

  TakeMoneyCallback(TiXianActivity activity, BaseActivity mActivity) {
    super(mActivity);
    this.activity = activity;
  }

  @Override
  public void onErrorStatus(int errStatus) {

  }

  @Override
  public void onBindData(TakeMoneyBean bean) {
    if(bean != null){
      // TextUtils.isEmpty also treats null as empty, so a null field becomes "" instead of passing
      // null to setText.
      activity.haveHuozhiText.setText(TextUtils.isEmpty(bean.getFire_value())? "" : bean.getFire_value());
      activity.allBalanceText.setText(TextUtils.isEmpty(bean.getWhole_money()) ? "" :bean.getWhole_money());
      activity.todayBalanceText.setText(TextUtils.isEmpty(bean.getToday_money()) ?"" : bean.getToday_money());
    }
  }



  @Override
  public void onException(Throwable e) {

  }

  @Override
  public void onLoadingCompleted() {

  }
}
