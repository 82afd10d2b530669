/*
 * Watches the insert-user request for CompileInformationActivity. Each reply's message is shown in
 * a toast, and only a successful reply opens the sell service area screen. A stream error is
 * logged under "DORVETO" and asks the user to check the network.
 */
package com.dorveto.ui.activity;

import android.util.Log;
import android.widget.Toast;

import com.dorveto.model.bean.InsertUserWLBean;
import com.dorveto.model.bean.Repo;
import com.dorveto.ui.navigation.ActivityNavigator;

import rx.Observer;

class InsertUserWlObserver implements Observer<Repo<InsertUserWLBean>> {
    InsertUserWlObserver(CompileInformationActivity act) {
        activity = act;
    }

    final CompileInformationActivity activity;

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        Log.e("DORVETO", "insertUserWL failed", throwable);
        activity.showToast("请检查网络连接!", Toast.LENGTH_SHORT);
    }

    @Override
    public void onNext(Repo<InsertUserWLBean> insertUserWLBeanRepo) {
        // Every reply, whether it succeeded or not, is logged at error level before the toast.
        Log.e("DORVETO", "insertUserWLBeanRepo=====" + insertUserWLBeanRepo);
        activity.showToast(insertUserWLBeanRepo.showMessage(), Toast.LENGTH_SHORT);
        if (insertUserWLBeanRepo.isSuccess()) {
            ActivityNavigator.openSellServiceAreaActivity(activity.mContext, false);
        }
    }
}
