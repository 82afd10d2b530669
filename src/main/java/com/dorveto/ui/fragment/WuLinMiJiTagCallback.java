/*
 * Takes the TagBean list fetched for WuLinMiJiSearchFragment, passes it to setTagValues, and shows
 * the fragment's tagValues on recyclerView through a new WuLinMiJiSceneAdapter.
 */
package com.dorveto.ui.fragment;

import quavilio.six.base.BaseFragment;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.TagBean;
import com.dorveto.ui.adapter.WuLinMiJiSceneAdapter;

import java.util.List;

class WuLinMiJiTagCallback extends BaseDataCallback<List<TagBean>> {
    final WuLinMiJiSearchFragment fragment;

    WuLinMiJiTagCallback(WuLinMiJiSearchFragment fragment, BaseFragment baseFragment, String tag, boolean isShowLoading) {
        super(baseFragment, tag, isShowLoading);
        this.fragment = fragment;
    }

    @Override
    public void onBindData(List<TagBean> data) {
        fragment.setTagValues(data);
        fragment.tagAdapter = new WuLinMiJiSceneAdapter(fragment.getActivity(), fragment.tagValues);
        fragment.recyclerView.setAdapter(fragment.tagAdapter);
        // The listener looks up the raw data list by tapped position while the adapter shows
        // tagValues. A tap picks the right tag only if setTagValues keeps one entry per tag, in
        // the same order.
        fragment.recyclerView.setOnItemClick(new WuLinMiJiTagClickListener(this, data));
    }

    @Override
    public void onLoadingCompleted() {

    }

    @Override
    public void onErrorStatus(int status) {

    }

    @Override
    public void onFailture(Throwable throwable) {

    }
}
