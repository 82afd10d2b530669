/*
 * Loads the main notice list into HomeActivity and shows it in the carousel. Only failures leave a
 * trace, and only in the log.
 */
package com.dorveto.ui.activity;

import android.util.Log;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.NoticeActivityListBean;

import java.util.List;

class HomeNoticeCallback extends BaseDataCallback<List<NoticeActivityListBean>> {
    final HomeActivity homeActivity;

    HomeNoticeCallback(HomeActivity homeActivity, BaseActivity activity, String requestUrl, boolean showLoading) {
        super(activity, requestUrl, showLoading);
        this.homeActivity = homeActivity;
    }

    @Override
    public void onBindData(List<NoticeActivityListBean> data) {
        // New items are appended to noticeList rather than replacing it. showCarousel then
        // receives the full list, including items from earlier calls.
        homeActivity.noticeList.addAll(data);
        homeActivity.showCarousel(homeActivity.noticeList);
    }

    @Override
    public void onErrorStatus(int status) {
    }

    @Override
    public void onFailture(Throwable e) {
        // The failure is logged under the DORVETO tag with the exception's toString; nothing is
        // shown to the user.
        Log.e("DORVETO", "e--------" + e.toString());
    }

    @Override
    public void onLoadingCompleted() {
    }
}
