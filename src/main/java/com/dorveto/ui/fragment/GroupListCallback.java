/*
 * Merges pages of GroupBean results into GroupListFragment's groupList through a ResultSubscriber,
 * clearing the list first when refresh is set. Both exceptions and normal completion stop the
 * recycler view's refresh and loading indicators. A load-more that ends in an exception also rolls
 * pageNum back.
 */
package com.dorveto.ui.fragment;

import quavilio.six.base.BaseFragment;

import com.dorveto.api.net.ResultSubscriber;
import com.dorveto.model.bean.GroupBean;

import java.util.List;

/**
 * Group list callback
 */
class GroupListCallback extends ResultSubscriber<List<GroupBean>> {
    final GroupListFragment owner;
    final boolean refresh;

    GroupListCallback(GroupListFragment fragment, BaseFragment baseFragment, boolean refresh) {
        super(baseFragment);
        this.owner = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onErrorStatus(int errorCode) {
    }

    @Override
    public void onBindData(List<GroupBean> data) {
        if (refresh) {
            owner.groupList.clear();
        }
        // The page is appended after the optional clear, so after a refresh the list holds exactly
        // this page.
        owner.groupList.addAll(data);
    }

    @Override
    public void onException(Throwable error) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (!this.refresh) {
            owner.pageNum--;
        }
        owner.recycleView.refreshComplete();
        owner.recycleView.loadingComplete();
    }

    @Override
    public void onLoadingCompleted() {
        owner.recycleView.refreshComplete();
        owner.recycleView.loadingComplete();
    }
}
