/*
 * Binds a page of join requests into GroupApplyListActivity's applyList and stops the recyclerView
 * spinners when the request ends. The refresh flag picks between replacing the list and appending
 * to it. Unlike the book-library callbacks, this one redraws the list itself by notifying the
 * adapter after each bind.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.ApplyGroupUserInfo;

import java.util.List;

class GroupApplyListCallback extends BaseDataCallback<List<ApplyGroupUserInfo>> {
    final GroupApplyListActivity applyListActivity;
    final boolean refresh;

    GroupApplyListCallback(GroupApplyListActivity  applyListActivity, BaseActivity activity, String requestUrl, boolean showLoading, boolean refresh) {
        super(activity, requestUrl, showLoading);
        this. applyListActivity = applyListActivity;
        this.refresh = refresh;
    }

    @Override
    public void onBindData(List<ApplyGroupUserInfo> data) {
        if (this.refresh) {
            applyListActivity.applyList.clear();
        }
        if (data != null) {
            applyListActivity.applyList.addAll(data);
        }
        // The adapter is notified even when data is null, so a refresh with no data shows the
        // emptied list.
        applyListActivity.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onErrorStatus(int status) {
    }

    @Override
    public void onFailture(Throwable e) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (!this.refresh) {
            applyListActivity.pageIndex--;
        }
        applyListActivity.recyclerView.refreshComplete();
        applyListActivity.recyclerView.loadingComplete();
    }

    @Override
    public void onLoadingCompleted() {
        // Both spinners are stopped here, as in onFailture; only the order of the two calls
        // differs.
        applyListActivity.recyclerView.loadingComplete();
        applyListActivity.recyclerView.refreshComplete();
    }
}
