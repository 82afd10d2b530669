/*
 * Callback for a picture upload on the settings screen. On success, if the upload type is 1, the
 * avatar view is pointed at the returned picture URI; other types and all errors change nothing.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.UserInfoEditBean;

class PersonSettingAvatarCallback extends BaseDataCallback<UserInfoEditBean> {
    /**
     * Upload type given by the caller; only 1 updates the avatar view.
     */
    final int pictureType;
    final MyPersonSettingActivity settingActivity;

    PersonSettingAvatarCallback(MyPersonSettingActivity activity, BaseActivity context, String loadText, boolean showLoading, int type) {
        super(context, loadText, showLoading);
        settingActivity = activity;
        pictureType = type;
    }

    @Override
    public void onBindData(UserInfoEditBean data) {
        if (pictureType == 1) {
            settingActivity.avatarView.setImageURI(data.getPic_img());
        }
    }

    @Override
    public void onErrorStatus(int status) {
    }

    @Override
    public void onFailture(Throwable throwable) {
    }

    @Override
    public void onLoadingCompleted() {
    }
}
