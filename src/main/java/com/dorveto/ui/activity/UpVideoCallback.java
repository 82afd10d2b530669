package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ResultSubscriber;
import com.dorveto.model.bean.Repo;
import com.dorveto.model.bean.UpVideoBean;

/**
 * Closes the video screen with result code 2002 after the save request.
 */
class UpVideoCallback extends ResultSubscriber<UpVideoBean> {
    final DorveToBookLibsVideoActivity videoActivity;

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
        // Both branches return, so onNext never uses the response body.
        if (!repo.isSuccess() || repo.data == null) {
            return;
        }
    }

    @Override
    public void onErrorStatus(int code) {
    }

    @Override
    public void onLoadingCompleted() {
        // The dialog is dismissed before the result is set and the activity finishes.
        videoActivity.progressDialog.dismiss();
        videoActivity.showToast("上传成功", 0);
        videoActivity.setResult(2002);
        videoActivity.finish();
    }
}
