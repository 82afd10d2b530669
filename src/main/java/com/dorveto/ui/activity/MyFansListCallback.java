/*
 * Loads a page of the user's fans into FansActivity's fansList. A refresh empties the list before
 * the reply's entries are appended, and the total count is stored under "myFansCount". Completion
 * and failure both end the view's refresh and load-more indicators.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;
import quavilio.six.util.PreferenceUtils;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.UserMyFansBean;

class MyFansListCallback extends BaseDataCallback<UserMyFansBean> {
    MyFansListCallback(FansActivity act, BaseActivity base, String url, boolean showLd, boolean b) {
        super(base, url, showLd);
        activity = act;
        refresh = b;
    }

    final FansActivity activity;
    final boolean refresh;

    @Override
    public void onLoadingCompleted() {
        activity.recyclerView.refreshComplete();
        activity.recyclerView.loadingComplete();
    }

    @Override
    public void onBindData(UserMyFansBean data) {
        if (refresh) {
            activity.fansList.clear();
        }
        PreferenceUtils.putPreference("myFansCount", data.getCount());
        // The reply and its data list are used without a null check, so both must be present.
        activity.fansList.addAll(data.getData());
    }

    @Override
    public void onErrorStatus(int status) {
    }

    @Override
    public void onFailture(Throwable throwable) {
        activity.recyclerView.refreshComplete();
        activity.recyclerView.loadingComplete();
    }
}
