/*
 * Loads a page of followed users into FansActivity's focusList. A refresh clears the list first,
 * then the reply's entries are appended and its total count is saved under "focusCount".
 * Completion and failure both stop the list's refresh and load-more indicators.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;
import quavilio.six.util.PreferenceUtils;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.UserFocusBean;

class FansFocusListCallback extends BaseDataCallback<UserFocusBean> {
    FansFocusListCallback(FansActivity act, BaseActivity base, String url, boolean showLd, boolean b) {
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
    public void onBindData(UserFocusBean data) {
        if (refresh) {
            activity.focusList.clear();
        }
        PreferenceUtils.putPreference("focusCount", data.getCount());
        // There is no null check here, so the reply and its data list must both be present.
        activity.focusList.addAll(data.getData());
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
