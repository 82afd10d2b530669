package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.UserInfoEditBean;

class PersonSettingAvatarCallback extends BaseDataCallback<UserInfoEditBean> {
    final int pictureType;
    final MyPersonSettingActivity settingActivity;

    PersonSettingAvatarCallback(MyPersonSettingActivity mypersonsettingactivity, BaseActivity baseactivity, String s, boolean flag, int i) {
        super(baseactivity, s, flag);
        settingActivity = mypersonsettingactivity;
        pictureType = i;
    }

    @Override
    public void onBindData(UserInfoEditBean userinfoeditbean) {
        if (pictureType == 1) {
            settingActivity.avatarView.setImageURI(userinfoeditbean.getPic_img());
        }
    }

    @Override
    public void onErrorStatus(int i) {
    }

    @Override
    public void onFailture(Throwable throwable) {
    }

    @Override
    public void onLoadingCompleted() {
    }
}
