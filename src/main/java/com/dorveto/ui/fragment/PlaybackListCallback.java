/*
 * Merges PlaybackListBean pages into HuiFangFragment's playbackList and ends the recycler's
 * load-more state on completion or on failure. Only loadingComplete is called here, never
 * refreshComplete. A failed load-more also steps pageNum back.
 */
package com.dorveto.ui.fragment;

import quavilio.six.base.BaseFragment;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.PlaybackListBean;

import java.util.List;

/**
 * Playback list callback
 */
class PlaybackListCallback extends BaseDataCallback<List<PlaybackListBean>> {
    final HuiFangFragment owner;
    final boolean refresh;

    PlaybackListCallback(HuiFangFragment fragment, BaseFragment baseFragment, String msg, boolean showLoading, boolean refresh) {
        super(baseFragment, msg, showLoading);
        this.owner = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onErrorStatus(int errCode) {
    }

    @Override
    public void onBindData(List<PlaybackListBean> data) {
        // A null result changes nothing, even on refresh, because the clear sits inside the null
        // check; a refresh with 5 new items leaves exactly those 5.
        if (null != data) {
            if (refresh) {
                owner.playbackList.clear();
            }
            owner.playbackList.addAll(data);
        }
    }

    @Override
    public void onFailture(Throwable error) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (!this.refresh) {
            owner.pageNum--;
        }
        owner.recycleView.loadingComplete();
    }

    @Override
    public void onLoadingCompleted() {
        owner.recycleView.loadingComplete();
    }
}
