/*
 * Decides where DorveToBookActivity's sell flow goes next, based on the user's wl info. With no
 * info it opens the SellWulinMiji screen. Otherwise it caches the info in preferences and opens
 * the SellAreaList screen.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;
import quavilio.six.util.PreferenceUtils;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.WlInfoBean;
import com.dorveto.ui.navigation.ActivityNavigator;

class DorveToBookWlInfoCallback extends BaseDataCallback<WlInfoBean> {
    final DorveToBookActivity bookActivity;

    DorveToBookWlInfoCallback(DorveToBookActivity bookActivity, BaseActivity activity, String requestUrl, boolean showLoading) {
        super(activity, requestUrl, showLoading);
        this.bookActivity = bookActivity;
    }

    @Override
    public void onBindData(WlInfoBean data) {
        if (data == null) {
            ActivityNavigator.openSellWulinMijiActivity(bookActivity.mContext, false);
            return;
        }
        // The four fields are saved under the keys wl_org, wl_job, wl_year and wl_about, so they
        // can be read back through PreferenceUtils without another request.
        String wlUnit = data.getWl_org();
        String wlPosition = data.getWl_job();
        String wlYears = data.getWl_year();
        String wlIntro = data.getWl_about();
        PreferenceUtils.putPreference("wl_org", wlUnit);
        PreferenceUtils.putPreference("wl_job", wlPosition);
        PreferenceUtils.putPreference("wl_year", wlYears);
        PreferenceUtils.putPreference("wl_about", wlIntro);
        ActivityNavigator.openSellAreaListActivity(bookActivity.mContext, false);
    }

    @Override
    public void onErrorStatus(int status) {
    }

    /**
     * A failed request or an error status opens neither screen, so the user stays on the book
     * page.
     */
    @Override
    public void onFailture(Throwable e) {
    }

    @Override
    public void onLoadingCompleted() {
    }
}
