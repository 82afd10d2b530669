/*
 * Loads BaseUserBean rows into FindFuHaoFragment's userList and notifies its adapter when loading
 * completes. A refresh clears the list before adding. The failure and error status handlers are
 * empty, so the list stays as it was.
 */
package com.dorveto.ui.fragment;

import quavilio.six.base.BaseFragment;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.BaseUserBean;

import java.util.List;

/**
 * Wealth list callback
 */
class WealthListCallback extends BaseDataCallback<List<BaseUserBean>> {
    final FindFuHaoFragment owner;
    final boolean refresh;

    WealthListCallback(FindFuHaoFragment fragment, BaseFragment baseFragment, String msg, boolean showLoading, boolean refresh) {
        super(baseFragment, msg, showLoading);
        this.owner = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onErrorStatus(int errorCode) {
    }

    @Override
    public void onBindData(List<BaseUserBean> data) {
        if (refresh) {
            owner.userList.clear();
        }
        // After a refresh, a null result leaves the list empty, since the clear is not covered by
        // the null check.
        if (null != data) {
            owner.userList.addAll(data);
        }
    }

    @Override
    public void onFailture(Throwable error) {
    }

    @Override
    public void onLoadingCompleted() {
        owner.adapter.notifyDataSetChanged();
    }
}
