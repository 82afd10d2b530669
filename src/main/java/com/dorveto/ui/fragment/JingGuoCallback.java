/*
 * Loads one page of ServiceListBean entries into JingGuoFragment's serviceList. It clears the list
 * first only on a refresh, so load-more pages are appended. It shares the fragment's page counter
 * with the code that sends requests. It stops both the refresh and the load-more indicators on
 * completion and on failure.
 */
package com.dorveto.ui.fragment;

import quavilio.six.base.BaseFragment;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.ServiceListBean;

import java.util.List;

class JingGuoCallback extends BaseDataCallback<List<ServiceListBean>> {
    final JingGuoFragment fragment;
    final boolean isRefresh;

    JingGuoCallback(JingGuoFragment fragment, BaseFragment baseFragment, String suffix, boolean isPullToRefresh, boolean isRefresh) {
        super(baseFragment, suffix, isPullToRefresh);
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onBindData(List<ServiceListBean> serviceListBeen) {
        if (isRefresh) fragment.serviceList.clear();
        // A null page adds nothing, but on a refresh the list has already been cleared, so it ends
        // up empty.
        if (null != serviceListBeen) fragment.serviceList.addAll(serviceListBeen);
    }

    @Override
    public void onLoadingCompleted() {
        fragment.recyclerView.refreshComplete();
        fragment.recyclerView.loadingComplete();
    }

    @Override
    public void onErrorStatus(int status) {
    }

    @Override
    public void onFailture(Throwable failture) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (!this.isRefresh) {
            fragment.page--;
        }
        fragment.recyclerView.refreshComplete();
        fragment.recyclerView.loadingComplete();

    }
}
