/*
 * Merges ServiceListBean pages into XuMeiFragment's services list, replacing it on refresh and
 * appending on load-more. Completion and failure both end the recycler's loading and refresh
 * states. A failed load-more also decrements page.
 */
package com.dorveto.ui.fragment;

import quavilio.six.base.BaseFragment;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.ServiceListBean;

import java.util.List;

/**
 * Service list callback
 */
class ServiceListCallback extends BaseDataCallback<List<ServiceListBean>> {
    final XuMeiFragment owner;
    final boolean refresh;

    ServiceListCallback(XuMeiFragment fragment, BaseFragment baseFragment, String msg, boolean showLoading, boolean refresh) {
        super(baseFragment, msg, showLoading);
        this.owner = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onErrorStatus(int errorCode) {
    }

    @Override
    public void onBindData(List<ServiceListBean> data) {
        if (refresh) {
            owner.services.clear();
        }
        // Because the clear runs first, a refresh that returns null leaves the list empty rather
        // than keeping the old services.
        if (null != data) {
            owner.services.addAll(data);
        }
    }

    @Override
    public void onFailture(Throwable error) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (!this.refresh) {
            owner.page--;
        }
        // Both states are stopped whether the request was a refresh or a load-more, so neither
        // indicator stays on.
        owner.recyclerView.loadingComplete();
        owner.recyclerView.refreshComplete();
    }

    @Override
    public void onLoadingCompleted() {
        owner.recyclerView.refreshComplete();
        owner.recyclerView.loadingComplete();
    }
}
