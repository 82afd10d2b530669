package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.InsertGroupBean;
import com.dorveto.ui.navigation.ActivityNavigator;

import java.util.HashMap;

/**
 * Opens the new group's page after a successful create.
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
        // The new group's page, by the id the reply carries; CreateSchoolActivity finishes.
        HashMap<String, Object> args = new HashMap<>();
        args.put("groupId", data.getGroup_id());
        ActivityNavigator.openMySchoolWithExtrasActivity(activity.mContext, args, true);//成功跳转到我的学派页面
    }

    @Override
    public void onErrorStatus(int status) {
    }

    @Override
    public void onFailture(Throwable throwable) {
    }
}
