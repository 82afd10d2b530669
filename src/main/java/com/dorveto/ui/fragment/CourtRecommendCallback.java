/*
 * Receives pages of FindUserBean results for FindCourtRecomendFragment and merges them into its
 * userList. The refresh flag is fixed per request and decides whether the list is replaced or
 * appended to. The failure path and the completion path both stop the recycler view's refresh and
 * load-more indicators.
 */
package com.dorveto.ui.fragment;

import quavilio.six.base.BaseFragment;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.FindUserBean;

import java.util.List;

/**
 * Court recommend callback
 */
class CourtRecommendCallback extends BaseDataCallback<List<FindUserBean>> {
    final FindCourtRecomendFragment owner;
    final boolean refresh;

    CourtRecommendCallback(FindCourtRecomendFragment fragment, BaseFragment baseFragment, String msg, boolean showLoading, boolean refresh) {
        super(baseFragment, msg, showLoading);
        this.owner = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onErrorStatus(int errorCode) {
    }

    @Override
    public void onBindData(List<FindUserBean> data) {
        // A refresh starts from an empty list, while a load-more keeps earlier pages; for example,
        // 20 rows plus a 20-row page gives 40.
        if (refresh) {
            owner.userList.clear();
        }
        owner.userList.addAll(data);
    }

    @Override
    public void onFailture(Throwable error) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (!this.refresh) {
            owner.page--;
        }
        // Both indicators are stopped whatever the refresh flag is, so neither spinner keeps
        // running after a failure.
        owner.recyclerView.refreshComplete();
        owner.recyclerView.loadingComplete();
    }

    @Override
    public void onLoadingCompleted() {
        owner.recyclerView.refreshComplete();
        owner.recyclerView.loadingComplete();
    }
}
