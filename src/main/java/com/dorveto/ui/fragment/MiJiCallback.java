/*
 * Loads a page of BuyWLListBean entries into MiJiFragment's items. It clears the list first only
 * on a refresh, so later pages are appended. It ends the load-more indicator when loading
 * completes or fails.
 */
package com.dorveto.ui.fragment;

import quavilio.six.base.BaseFragment;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.BuyWLListBean;

import java.util.List;

class MiJiCallback extends BaseDataCallback<List<BuyWLListBean>> {
    final MiJiFragment fragment;
    final boolean isRefresh;

    MiJiCallback(MiJiFragment fragment, BaseFragment baseFragment, String tag, boolean isShowLoading, boolean isRefresh) {
        super(baseFragment, tag, isShowLoading);
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onBindData(List<BuyWLListBean> data) {
        // The clear sits inside this check, so a null page leaves items untouched even on a
        // refresh, unlike JingGuoCallback.
        if (null != data) {
            if (isRefresh) fragment.items.clear();
            fragment.items.addAll(data);
        }
    }

    @Override
    public void onLoadingCompleted() {
        fragment.recyclerView.loadingComplete();
    }

    @Override
    public void onErrorStatus(int status) {
    }

    @Override
    public void onFailture(Throwable throwable) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (!this.isRefresh) {
            fragment.page--;
        }
        fragment.recyclerView.loadingComplete();
    }
}
