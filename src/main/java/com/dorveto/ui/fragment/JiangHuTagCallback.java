/*
 * Takes the TagBean list fetched for JiangHuSearchFragment, passes it to the fragment's
 * setTagNames, and shows the fragment's tagNames on recyclerView through a new SceneAdapter.
 */
package com.dorveto.ui.fragment;

import quavilio.six.base.BaseFragment;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.TagBean;
import com.dorveto.ui.adapter.SceneAdapter;

import java.util.List;

class JiangHuTagCallback extends BaseDataCallback<List<TagBean>> {
    final JiangHuSearchFragment fragment;

    JiangHuTagCallback(JiangHuSearchFragment fragment, BaseFragment baseFragment, String tag, boolean isShowLoading) {
        super(baseFragment, tag, isShowLoading);
        this.fragment = fragment;
    }

    @Override
    public void onBindData(List<TagBean> data) {
        fragment.setTagNames(data);
        fragment.resultAdapter = new SceneAdapter(fragment.getActivity(), fragment.tagNames);
        fragment.recyclerView.setAdapter(fragment.resultAdapter);
        // The listener looks up the raw data list by tapped position while the adapter shows
        // tagNames. A position picks the right tag only if setTagNames keeps one entry per tag, in
        // the same order.
        fragment.recyclerView.setOnItemClick(new JiangHuTagClickListener(this, data));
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
