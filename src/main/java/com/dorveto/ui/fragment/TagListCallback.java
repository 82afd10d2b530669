/*
 * Shows the tag list in CangJingGeSearchFragment's search recycler. It hands the tags to the
 * fragment, builds a CangJingGeSceneAdapter over owner.tags and installs a
 * CangJingGeTagClickListener. The error status, failure and completion handlers are empty.
 */
package com.dorveto.ui.fragment;

import quavilio.six.base.BaseFragment;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.TagBean;
import com.dorveto.ui.adapter.CangJingGeSceneAdapter;

import java.util.List;

/**
 * Tag list callback
 */
class TagListCallback extends BaseDataCallback<List<TagBean>> {
    final CangJingGeSearchFragment owner;

    TagListCallback(CangJingGeSearchFragment fragment, BaseFragment baseFragment, String tag, boolean showLoading) {
        super(baseFragment, tag, showLoading);
        this.owner = fragment;
    }

    @Override
    public void onErrorStatus(int errCode) {
    }

    @Override
    public void onBindData(List<TagBean> tags) {
        // setTags runs first because the adapter is built from owner.tags; the click listener gets
        // the tags argument itself, so taps index the list as it was received.
        owner.setTags(tags);
        owner.tagAdapter = new CangJingGeSceneAdapter(owner.getActivity(), owner.tags);
        owner.searchRecycler.setAdapter(owner.tagAdapter);
        owner.searchRecycler.setOnItemClick(new CangJingGeTagClickListener(this, tags));
    }

    @Override
    public void onFailture(Throwable error) {
    }

    @Override
    public void onLoadingCompleted() {
    }
}
