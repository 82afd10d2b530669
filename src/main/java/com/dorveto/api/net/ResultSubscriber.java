/*
 * Base RxJava subscriber for responses wrapped in Repo. At start it shows a prompt dialog if no
 * network is available, but the request still proceeds. Each Repo then goes to onBindData when
 * isSuccess is true, otherwise to onErrorStatus with its status code. Completion and errors are
 * forwarded to onLoadingCompleted and onException, and subclasses supply these four hooks.
 */
package com.dorveto.api.net;

import android.app.Activity;
import android.os.Bundle;

import quavilio.six.base.BaseActivity;
import quavilio.six.base.BaseFragment;
import quavilio.six.util.NetworkUtils;

import com.dorveto.model.bean.Repo;
import com.dorveto.ui.dialog.PrompDialog;

import rx.Subscriber;

public abstract class ResultSubscriber<T> extends Subscriber<Repo<T>> {

    private Activity activity;

    public ResultSubscriber(BaseActivity activity) {
        this.activity = activity;
    }

    public ResultSubscriber(BaseFragment fragment) {
        // The fragment must already be attached, because its activity is captured once here and
        // used later for the network check and the dialog.
        this.activity = fragment.getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!NetworkUtils.isNetworkAvailable(activity)){
            PrompDialog dialog=new PrompDialog();
            Bundle bundle=new Bundle();
            bundle.putString("dialog_promp_text","请检查网络连接!");
            dialog.setArguments(bundle);
            dialog.show(((BaseActivity)activity).getSupportFragmentManager(),"promp_dialog");
        }
    }

    @Override
    public void onCompleted() {
        onLoadingCompleted();
    }

    @Override
    public void onError(Throwable e) {
        onException(e);
    }

    @Override
    public void onNext(Repo<T> repo) {

        // Only isSuccess decides the branch, so a successful Repo never reaches onErrorStatus and
        // a failed one never reaches onBindData.
        if(!repo.isSuccess()){
            onErrorStatus(repo.status);
        }else{
            if(repo.isSuccess()){
                onBindData(repo.data);
            }
        }
    }

    public abstract void onErrorStatus(int response);

    public abstract void onBindData(T data);

    public abstract void onException(Throwable e);

    public abstract void onLoadingCompleted();
}
