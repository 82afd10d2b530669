/*
 * Callback for a tag-list request made for a DorveToLiveRoomSettingFragment. On success the
 * List<TagBean> goes to that fragment's renderTags. Error status, failure and completion have
 * empty handlers.
 */
package com.dorveto.ui.fragment;

import quavilio.six.base.BaseFragment;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.TagBean;

import java.util.List;

class DorveToLiveTagCallback extends BaseDataCallback<List<TagBean>> {
    final DorveToLiveRoomSettingFragment fragment;

    /**
     * The first argument is the fragment that receives the tags. The other three are passed
     * unchanged to the BaseDataCallback constructor.
     */
    DorveToLiveTagCallback(DorveToLiveRoomSettingFragment huobalivefragment , BaseFragment baseFragment, String s , boolean flag) {
        super(baseFragment, s, flag);
        this.fragment = huobalivefragment;
    }

    @Override
    public void onBindData(List<TagBean> beans) {
        // The tags are handed straight to the fragment.
        fragment.renderTags(beans);
    }

    @Override
    public void onErrorStatus(int i) {
    }

    @Override
    public void onFailture(Throwable throwable) {
    }

    @Override
    public void onLoadingCompleted() {
    }
}
