/*
 * Fills HomeActivity's border carousel from a notice request; errors and failures are ignored.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.NoticeActivityListBean;

import java.util.List;

class HomeNoticeBannerCallback extends BaseDataCallback<List<NoticeActivityListBean>> {
    final HomeActivity homeActivity;

    HomeNoticeBannerCallback(HomeActivity homeActivity, BaseActivity activity, String requestUrl, boolean showLoading) {
        super(activity, requestUrl, showLoading);
        this.homeActivity = homeActivity;
    }

    @Override
    public void onBindData(List<NoticeActivityListBean> data) {
        // The response is appended without clearing, so a second successful call shows both
        // batches. The whole accumulated list is then passed to showBorderCarousel.
        homeActivity.borderNoticeList.addAll(data);
        homeActivity.showBorderCarousel(homeActivity.borderNoticeList);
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
