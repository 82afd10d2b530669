package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.InsertGroupBean;
import com.dorveto.ui.navigation.ActivityNavigator;

/**
 * Opens the my-school screen after a successful create. The response data is not used.
 */
class CreateSchoolCallback extends BaseDataCallback<InsertGroupBean> {
    CreateSchoolCallback(CreateSchoolActivity act, BaseActivity base, String url, boolean showLd) {
        super(base, url, showLd);
        activity = act;
    }

    final CreateSchoolActivity activity;

    @Override
    public void onLoadingCompleted() {

    }

    @Override
    public void onBindData(InsertGroupBean data) {
        // CreateSchoolActivity is not finished here, so it stays on the back stack.
        ActivityNavigator.openMySchoolActivity(activity.mContext, true);//成功跳转到我的学派页面
    }

    @Override
    public void onErrorStatus(int status) {
    }

    @Override
    public void onFailture(Throwable throwable) {
    }
}
