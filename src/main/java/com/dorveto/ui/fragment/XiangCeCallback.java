/*
 * Appends the single PictureAlbumBean from each non-null response to XiangCeFragment's albums and
 * reports one inserted item to the adapter. The other hooks have empty bodies.
 */
package com.dorveto.ui.fragment;

import quavilio.six.base.BaseFragment;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.PictureAlbumBean;

class XiangCeCallback extends BaseDataCallback<PictureAlbumBean> {
    final XiangCeFragment fragment;

    XiangCeCallback(XiangCeFragment fragment, BaseFragment baseFragment, String tag, boolean isShowLoading) {
        super(baseFragment, tag, isShowLoading);
        this.fragment = fragment;
    }

    @Override
    public void onBindData(PictureAlbumBean data) {
        if (null != data) {
            fragment.albums.add(data);
            // Called after the add, so getItemCount() already counts the new entry; with 3 items
            // the insert is reported at index 2.
            fragment.adapter.notifyItemInserted(fragment.adapter.getItemCount() - 1);
        }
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
