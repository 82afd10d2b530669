/*
 * Replaces CangJingGeFragment's video list with each non-null result and redraws its adapter once
 * loading completes; a null result keeps the current videos.
 */
package com.dorveto.ui.fragment;

import quavilio.six.base.BaseFragment;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.UserVideoBean;

import java.util.List;

/**
 * Video list callback
 */
class VideoListCallback extends BaseDataCallback<List<UserVideoBean>> {
    final CangJingGeFragment owner;

    VideoListCallback(CangJingGeFragment fragment, BaseFragment baseFragment, String tag, boolean showLoading) {
        super(baseFragment, tag, showLoading);
        this.owner = fragment;
    }

    @Override
    public void onErrorStatus(int errCode) {
    }

    @Override
    public void onBindData(List<UserVideoBean> userVideos) {
        if (null != userVideos) {
            owner.videos.clear();
            owner.videos.addAll(userVideos);
        }
    }

    @Override
    public void onFailture(Throwable error) {
    }

    @Override
    public void onLoadingCompleted() {
        // The notify runs on completion even when onBindData kept the old list, in which case the
        // same data is redrawn.
        owner.adapter.notifyDataSetChanged();
    }
}
