/*
 * Fills a list supplied by DorveToLiveHomeFragment with LiveBaseBean results. On completion or
 * failure it stops the given DorveToRecycleView's refresh and load-more indicators. The target
 * list and view are passed to the constructor rather than read from the owner, so each request
 * carries its own list and view.
 */
package com.dorveto.ui.fragment;

import quavilio.six.base.BaseFragment;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.LiveBaseBean;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.List;

/**
 * Live list callback
 */
class LiveListCallback extends BaseDataCallback<List<LiveBaseBean>> {
    final DorveToLiveHomeFragment owner;
    final boolean refresh;
    final List items;
    final DorveToRecycleView recyclerView;

    LiveListCallback(DorveToLiveHomeFragment fragment, BaseFragment baseFragment, String msg, boolean showLoading, boolean refresh, List items, DorveToRecycleView recyclerView) {
        super(baseFragment, msg, showLoading);
        this.owner = fragment;
        this.refresh = refresh;
        this.items = items;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onErrorStatus(int errorCode) {
    }

    @Override
    public void onBindData(List<LiveBaseBean> data) {
        // A null items list makes onBindData do nothing, whether or not refresh is set.
        if (refresh && null != items) {
            items.clear();
        }
        if (null != items) {
            items.addAll(data);
        }
    }

    @Override
    public void onFailture(Throwable error) {
        // Both indicators are reset, so the view can take the next pull or scroll request after a
        // failed load.
        recyclerView.refreshComplete();
        recyclerView.loadingComplete();
    }

    @Override
    public void onLoadingCompleted() {
        recyclerView.refreshComplete();
        recyclerView.loadingComplete();
    }
}
