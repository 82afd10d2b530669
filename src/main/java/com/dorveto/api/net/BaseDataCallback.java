/*
 * Base RxJava subscriber for server replies wrapped in Repo. onStart runs before the request and
 * shows either a no-network prompt or, when asked, a loading dialog. onNext sends a successful
 * reply to onBindData, and a failed one to a toast plus onErrorStatus. The terminal onError and
 * onCompleted each run a UiThreadPoster for this callback before handing off to onFailture or
 * onLoadingCompleted; subclasses supply the four abstract hooks.
 */
package com.dorveto.api.net;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import quavilio.six.base.BaseActivity;
import quavilio.six.base.BaseFragment;
import quavilio.six.util.NetworkUtils;

import com.dorveto.model.bean.Repo;
import com.dorveto.model.constants.IntentParams;
import com.dorveto.ui.dialog.LoadDataDialog;
import com.dorveto.ui.dialog.PrompDialog;

import rx.Subscriber;

/**
 * 网络请求回调：请求前检查网络并显示加载框，status为0时绑定数据，其他状态提示服务器信息
 */
public abstract class BaseDataCallback<T> extends Subscriber<Repo<T>> {

    public BaseActivity mContext;
    LoadDataDialog progressDialog;
    boolean isNoNet;
    private String loadText;
    private boolean showLoading;

    public BaseDataCallback(BaseActivity context, String loadText, boolean showLoading) {
        this.mContext = context;
        this.loadText = loadText;
        this.showLoading = showLoading;
    }

    /**
     * The fragment must be attached, because its activity is cast to BaseActivity and then used
     * for dialogs and toasts.
     */
    public BaseDataCallback(BaseFragment fragment, String loadText, boolean showLoading) {
        this((BaseActivity) fragment.getActivity(), loadText, showLoading);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a network only the prompt is shown, and the loading dialog is skipped even when
        // showLoading is true.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            isNoNet = true;
            PrompDialog dialog = new PrompDialog();
            Bundle bundle = new Bundle();
            bundle.putString(IntentParams.DIALOG_PROMP_TEXT, "请检查网络连接!");
            dialog.setArguments(bundle);
            dialog.show(mContext.getSupportFragmentManager(), "promp_dialog");
        } else if (showLoading) {
            progressDialog = new LoadDataDialog();
            // A null, empty or all-space loadText leaves the dialog without arguments; for example
            // "  " trims to "" and is skipped.
            if (!TextUtils.isEmpty(loadText) && !TextUtils.isEmpty(loadText.trim())) {
                Bundle bundle = new Bundle();
                bundle.putString(IntentParams.DIALOG_LOADDATA_TEXT, loadText);
                progressDialog.setArguments(bundle);
            }
            progressDialog.show(mContext.getSupportFragmentManager(), "loaddata_dialog");
        }
    }

    @Override
    public void onNext(Repo<T> repo) {
        if (repo.isSuccess()) {
            onBindData(repo.data);
        } else {
            // The toast appears only when the reply carries a message, but onErrorStatus runs
            // either way with the reply's status.
            if (!TextUtils.isEmpty(repo.showMessage())) {
                mContext.showToast(repo.showMessage(), Toast.LENGTH_SHORT);
            }
            onErrorStatus(repo.status);
        }
    }

    @Override
    public void onError(Throwable e) {
        // By the Rx contract, onError and onCompleted are terminal and only one of them fires, so
        // each request reaches either onFailture or onLoadingCompleted, never both.
        new UiThreadPoster(this).run();
        onFailture(e);
    }

    @Override
    public void onCompleted() {
        new UiThreadPoster(this).run();
        onLoadingCompleted();
    }

    public abstract void onBindData(T data);

    public abstract void onErrorStatus(int status);

    public abstract void onFailture(Throwable e);

    public abstract void onLoadingCompleted();
}
