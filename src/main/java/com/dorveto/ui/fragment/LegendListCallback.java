/*
 * Collects pages of FindUserBean for FindLegendRecomendFragment's dataList, replacing the list on
 * refresh and appending otherwise. Both completion and failure end the recycler's refresh and
 * load-more states. A failure on a load-more also steps pageNum back by one.
 */
package com.dorveto.ui.fragment;

import quavilio.six.base.BaseFragment;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.FindUserBean;

import java.util.List;

/**
 * Legend list callback
 */
class LegendListCallback extends BaseDataCallback<List<FindUserBean>> {
    final FindLegendRecomendFragment owner;
    final boolean refresh;

    LegendListCallback(FindLegendRecomendFragment fragment, BaseFragment baseFragment, String msg, boolean showLoading, boolean refresh) {
        super(baseFragment, msg, showLoading);
        this.owner = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onErrorStatus(int errCode) {
    }

    @Override
    public void onBindData(List<FindUserBean> liveBeanList) {
        if (refresh) {
            owner.dataList.clear();
        }
        // The page is appended after the optional clear: with refresh, a 10-item page leaves 10
        // rows; without it, 30 existing rows become 40.
        owner.dataList.addAll(liveBeanList);
    }

    @Override
    public void onFailture(Throwable error) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (!this.refresh) {
            owner.pageNum--;
        }
        // One failure path serves both kinds of request, so both indicators are stopped.
        owner.recycleView.refreshComplete();
        owner.recycleView.loadingComplete();
    }

    @Override
    public void onLoadingCompleted() {
        owner.recycleView.refreshComplete();
        owner.recycleView.loadingComplete();
    }
}
