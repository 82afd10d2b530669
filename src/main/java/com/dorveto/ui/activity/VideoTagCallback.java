/*
 * Turns the tag list response into the mark grid of DorveToBookLibsVideoActivity. The tags go to
 * setTagList, and then a new MarkSelectAdapter and item click listener are attached.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.TagBean;
import com.dorveto.ui.adapter.MarkSelectAdapter;

import java.util.List;

class VideoTagCallback extends BaseDataCallback<List<TagBean>> {
    final DorveToBookLibsVideoActivity videoActivity;

    VideoTagCallback(DorveToBookLibsVideoActivity videoActivity, BaseActivity activity, String requestUrl, boolean showLoading) {
        super(activity, requestUrl, showLoading);
        this.videoActivity = videoActivity;
    }

    @Override
    public void onBindData(List<TagBean> data) {
        videoActivity.setTagList(data);
        // The adapter is built after setTagList, reading the activity's selectedFlags and
        // tagValues as they stand after that call. A new adapter replaces the old one on every
        // successful response.
        videoActivity.markAdapter = new MarkSelectAdapter(videoActivity.mContext, videoActivity.selectedFlags, videoActivity.tagValues);
        videoActivity.gv_book_libs_mark.setAdapter(videoActivity.markAdapter);
        // TagItemClickListener is an inner class of the activity, so it is created through the
        // activity instance.
        videoActivity.gv_book_libs_mark.setOnItemClickListener(videoActivity.new TagItemClickListener());
    }

    @Override
    public void onErrorStatus(int status) {
    }

    @Override
    public void onFailture(Throwable e) {
    }

    @Override
    public void onLoadingCompleted() {
    }
}
