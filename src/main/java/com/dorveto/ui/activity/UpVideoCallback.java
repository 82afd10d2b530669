/*
 * Handles the request that saves an uploaded video's record. A successful response with data marks
 * the record saved. When loading completes, the progress dialog is closed, and if the record was
 * saved the activity shows a toast, sets result code 2002 and finishes.
 */
package com.dorveto.ui.activity;

import android.text.TextUtils;
import android.widget.Toast;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ResultSubscriber;
import com.dorveto.model.bean.Repo;
import com.dorveto.model.bean.UpVideoBean;

class UpVideoCallback extends ResultSubscriber<UpVideoBean> {
    final DorveToBookLibsVideoActivity videoActivity;
    /**
     * Carries the outcome of onNext to onLoadingCompleted; it starts false and is only ever set to
     * true.
     */
    private boolean saved;

    UpVideoCallback(DorveToBookLibsVideoActivity videoActivity, BaseActivity activity) {
        super(activity);
        this.videoActivity = videoActivity;
    }

    @Override
    public void onException(Throwable throwable) {
    }

    @Override
    public void onBindData(UpVideoBean upVideoBean) {
    }

    @Override
    public void onNext(Repo<UpVideoBean> repo) {
        if (!repo.isSuccess() || repo.data == null) {
            // Rejected or empty responses show the server's message when there is one. They leave
            // saved false, so the screen stays open.
            if (!TextUtils.isEmpty(repo.showMessage())) {
                videoActivity.showToast(repo.showMessage(), Toast.LENGTH_SHORT);
            }
            return;
        }
        saved = true;
    }

    @Override
    public void onErrorStatus(int code) {
    }

    @Override
    public void onLoadingCompleted() {
        videoActivity.progressDialog.dismiss();
        if (!saved) {
            return;
        }
        videoActivity.showToast("上传成功", Toast.LENGTH_SHORT);
        videoActivity.setResult(2002);
        videoActivity.finish();
    }
}
