/*
 * Replaces XiangCe2Fragment's albums with each non-null PictureAlbumBean list and logs that list
 * at error level under "DORVETO". A null list keeps the old albums. The adapter redraws only when
 * onLoadingCompleted runs.
 */
package com.dorveto.ui.fragment;

import android.util.Log;

import quavilio.six.base.BaseFragment;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.PictureAlbumBean;

import java.util.List;

class XiangCe2Callback extends BaseDataCallback<List<PictureAlbumBean>> {
    final XiangCe2Fragment fragment;

    XiangCe2Callback(XiangCe2Fragment fragment, BaseFragment baseFragment, String tag, boolean isShowLoading) {
        super(baseFragment, tag, isShowLoading);
        this.fragment = fragment;
    }

    @Override
    public void onBindData(List<PictureAlbumBean> data) {
        if (null != data) {
            Log.e("DORVETO", "data========" + data.toString());
            fragment.albums.clear();
            fragment.albums.addAll(data);
        }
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
