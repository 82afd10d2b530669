/*
 * Network callback for one page of comments on the detail activity: a refresh replaces the
 * activity's comments list, while a load-more appends to it. Whatever the outcome, it ends the
 * list's refresh and load-more indicators, and a completed load also empties the comment input
 * box.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.UserVideoCommitItemBean;

import java.util.List;

class BookLibsCommentListCallback extends BaseDataCallback<List<UserVideoCommitItemBean>> {
    /**
     * True for a refresh and false for a load-more, which decides between replacing and appending.
     */
    final boolean clearExisting;
    final DorvetoBookLibsDetailActivity detailActivity;

    BookLibsCommentListCallback(DorvetoBookLibsDetailActivity huobabooklibsdetailactivity, BaseActivity context, String loadText, boolean showLoading, boolean isRefresh) {
        super(context, loadText, showLoading);
        detailActivity = huobabooklibsdetailactivity;
        clearExisting = isRefresh;
    }

    @Override
    public void onBindData(List<UserVideoCommitItemBean> data) {
        // The list is cleared only on refresh, so a load-more keeps earlier pages; a refresh that
        // returns null leaves the list empty.
        if (clearExisting) {
            detailActivity.comments.clear();
        }
        if (data != null) {
            detailActivity.comments.addAll(data);
        }
    }

    @Override
    public void onErrorStatus(int status) {
    }

    @Override
    public void onFailture(Throwable throwable) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (!this.clearExisting) {
            detailActivity.pageIndex--;
        }
        detailActivity.commentList.refreshComplete();
        detailActivity.commentList.loadingComplete();
    }

    @Override
    public void onLoadingCompleted() {
        detailActivity.commentList.refreshComplete();
        detailActivity.commentList.loadingComplete();
        // The input box is emptied after every completed load, not only after a successful one.
        detailActivity.commentInput.setText("");
    }
}
