/*
 * Receives the RxJava reply to the insert-user-WL request made from ApplyDataActivity. Every
 * reply's message is toasted. The activity opens the sell-service-area screen and finishes only
 * when the reply carries a user id and reports success.
 */
package com.dorveto.ui.activity;

import android.util.Log;
import android.widget.Toast;

import com.dorveto.model.bean.InsertUserWLBean;
import com.dorveto.model.bean.Repo;
import com.dorveto.ui.navigation.ActivityNavigator;

import rx.Observer;

class InsertUserWlCallback implements Observer<Repo<InsertUserWLBean>> {

  final ApplyDataActivity activity;

  InsertUserWlCallback(ApplyDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {
    // Every error, whatever its cause, produces the same network-check toast.
    Log.e("DORVETO", "insertUserWL error", e);
    activity.showToast("请检查网络连接!", Toast.LENGTH_SHORT);
  }

  @Override
  public void onNext(Repo<InsertUserWLBean> repo) {
    Log.e("DORVETO", "insertUserWLBeanRepo====="+repo);
    activity.showToast(repo.showMessage(), Toast.LENGTH_SHORT);
    if(repo.data.getUser_id() != null){
      if(repo.isSuccess()){
        ActivityNavigator.openSellServiceAreaActivity(activity.mContext, false);
        activity.finish();
      }
    }
  }
}
