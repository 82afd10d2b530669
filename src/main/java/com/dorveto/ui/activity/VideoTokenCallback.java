/*
 * Passes an upload token fetched from the server to DorveToBookLibsVideoActivity's
 * applyUploadToken. Errors and failures do nothing, so no token is applied in those cases.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.TokenBean;

class VideoTokenCallback extends BaseDataCallback<TokenBean> {
    final DorveToBookLibsVideoActivity videoActivity;

    VideoTokenCallback(DorveToBookLibsVideoActivity videoActivity, BaseActivity activity, String requestUrl, boolean showLoading) {
        super(activity, requestUrl, showLoading);
        this.videoActivity = videoActivity;
    }

    @Override
    public void onBindData(TokenBean tokenBean) {
        // The token object is handed over as received, with no null check in this callback.
        videoActivity.applyUploadToken(tokenBean);
    }

    @Override
    public void onErrorStatus(int i) {
    }

    @Override
    public void onFailture(Throwable throwable) {
    }

    @Override
    public void onLoadingCompleted() {
    }
}
