/*
 * Loads a page of focus entries into FocusActivity.focusList, clearing the list first when
 * isRefresh is set, and stores the reported count under the "focusCount" preference.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.UserFocusBean;
import quavilio.six.util.PreferenceUtils;

class UserFocusCallback extends BaseDataCallback<UserFocusBean> {
    final FocusActivity activity;
    final boolean isRefresh;

    UserFocusCallback(FocusActivity outer, BaseActivity context, String s, boolean b, boolean refresh) {
        super(context, s, b);
        activity = outer;
        isRefresh = refresh;
    }

    @Override
    public void onBindData(UserFocusBean response) {
        if (isRefresh) {
            // When isRefresh is false, the new page is appended after the existing entries.
            activity.focusList.clear();
        }
        PreferenceUtils.putPreference("focusCount", response.getCount());
        activity.focusList.addAll(response.getData());
    }

    @Override
    public void onErrorStatus(int statusCode) {

    }

    @Override
    public void onFailture(Throwable t) {
        // Failure and completion both end the list's refresh and loading indicators, so neither
        // indicator stays active after a failed call.
        activity.recyclerView.refreshComplete();
        activity.recyclerView.loadingComplete();
    }

    @Override
    public void onLoadingCompleted() {
        activity.recyclerView.refreshComplete();
        activity.recyclerView.loadingComplete();
    }
}
