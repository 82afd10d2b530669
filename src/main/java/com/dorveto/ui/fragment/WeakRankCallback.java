/*
 * Replaces WeakRankFragment's rankList with each received RankBean list, clearing earlier entries
 * first. The adapter is told to redraw only in onLoadingCompleted, so the view lags behind the
 * list until that hook runs.
 */
package com.dorveto.ui.fragment;

import quavilio.six.base.BaseFragment;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.RankBean;

import java.util.List;

class WeakRankCallback extends BaseDataCallback<List<RankBean>> {
    final WeakRankFragment fragment;

    WeakRankCallback(WeakRankFragment fragment, BaseFragment baseFragment, String tag, boolean isShowLoading) {
        super(baseFragment, tag, isShowLoading);
        this.fragment = fragment;
    }

    @Override
    public void onBindData(List<RankBean> data) {
        fragment.rankList.clear();
        fragment.rankList.addAll(data);
    }

    @Override
    public void onLoadingCompleted() {
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorStatus(int status) {
    }

    @Override
    public void onFailture(Throwable throwable) {

    }
}
