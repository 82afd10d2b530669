/*
 * Loads BaseUserBean rows into FindHuoZhiFragment's userList and redraws its adapter when loading
 * completes. A refresh clears the list before adding. The failure and error status handlers are
 * empty.
 */
package com.dorveto.ui.fragment;

import quavilio.six.base.BaseFragment;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.BaseUserBean;

import java.util.List;

/**
 * Huozhi list callback
 */
class HuoZhiListCallback extends BaseDataCallback<List<BaseUserBean>> {
    final FindHuoZhiFragment owner;
    final boolean refresh;

    HuoZhiListCallback(FindHuoZhiFragment fragment, BaseFragment baseFragment, String msg, boolean showLoading, boolean refresh) {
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
        // After a refresh, a null result leaves the list empty, because the clear runs before the
        // null check.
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
