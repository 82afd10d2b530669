/*
 * Binds a page of the user's followed list into FocusActivity's myFocusList and records the total
 * count in preferences under myFocusCount. On refresh the list is cleared first. Whether the
 * request succeeds or fails, both spinners of the activity's recyclerView are stopped.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;
import quavilio.six.util.PreferenceUtils;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.UserMyFocusBean;

class FocusListCallback extends BaseDataCallback<UserMyFocusBean> {
    final FocusActivity focusActivity;
    final boolean refresh;

    FocusListCallback(FocusActivity focusActivity, BaseActivity activity, String requestUrl, boolean showLoading, boolean refresh) {
        super(activity, requestUrl, showLoading);
        this.focusActivity = focusActivity;
        this.refresh = refresh;
    }

    @Override
    public void onBindData(UserMyFocusBean data) {
        if (this.refresh) {
            focusActivity.myFocusList.clear();
        }
        // The count is stored before the items are appended, and it is rewritten on every page,
        // whether refresh or load-more.
        PreferenceUtils.putPreference("myFocusCount", data.getCount());
        focusActivity.myFocusList.addAll(data.getData());
    }

    @Override
    public void onErrorStatus(int status) {
    }

    @Override
    public void onFailture(Throwable e) {
        focusActivity.recyclerView.refreshComplete();
        focusActivity.recyclerView.loadingComplete();
    }

    @Override
    public void onLoadingCompleted() {
        focusActivity.recyclerView.refreshComplete();
        focusActivity.recyclerView.loadingComplete();
    }
}
