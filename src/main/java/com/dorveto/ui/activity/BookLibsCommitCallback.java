/*
 * Callback for posting a comment on the detail activity that does not use the returned comment
 * bean. Once the request completes, it stops the list indicators and reloads the comments.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.UserVideoCommitItemBean;

class BookLibsCommitCallback extends BaseDataCallback<UserVideoCommitItemBean> {
    final DorvetoBookLibsDetailActivity detailActivity;

    BookLibsCommitCallback(DorvetoBookLibsDetailActivity huobabooklibsdetailactivity, BaseActivity context, String loadText, boolean showLoading) {
        super(context, loadText, showLoading);
        detailActivity = huobabooklibsdetailactivity;
    }

    @Override
    public void onBindData(UserVideoCommitItemBean data) {
    }

    @Override
    public void onErrorStatus(int status) {
    }

    @Override
    public void onFailture(Throwable throwable) {
    }

    @Override
    public void onLoadingCompleted() {
        detailActivity.commentList.refreshComplete();
        detailActivity.commentList.loadingComplete();
        // Passing true asks for a refresh load rather than the next page.
        detailActivity.loadComments(true);
    }
}
