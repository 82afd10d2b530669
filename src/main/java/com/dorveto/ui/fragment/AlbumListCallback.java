/*
 * Fills the owning XiangCeFragment's album list from a BaseDataCallback result, then redraws its
 * adapter once loading completes. onBindData only replaces the list contents, and the redraw
 * happens in onLoadingCompleted. The error status and failure handlers are empty.
 */
package com.dorveto.ui.fragment;

import quavilio.six.base.BaseFragment;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.PictureAlbumBean;

import java.util.List;

/**
 * Album list callback
 */
class AlbumListCallback extends BaseDataCallback<List<PictureAlbumBean>> {
    final XiangCeFragment owner;

    AlbumListCallback(XiangCeFragment fragment, BaseFragment baseFragment, String msg, boolean showLoading) {
        super(baseFragment, msg, showLoading);
        this.owner = fragment;
    }

    @Override
    public void onErrorStatus(int errorCode) {
    }

    @Override
    public void onBindData(List<PictureAlbumBean> data) {
        // A null result keeps the albums already shown instead of emptying the list.
        if (null != data) {
            owner.albums.clear();
            owner.albums.addAll(data);
        }
    }

    @Override
    public void onFailture(Throwable error) {
    }

    @Override
    public void onLoadingCompleted() {
        owner.adapter.notifyDataSetChanged();
    }
}
