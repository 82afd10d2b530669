/*
 * Closes MySchoolActivity from onNextOption after a group action, with every other ActionCallback
 * hook left empty. Its behaviour is the same as SchoolExitCallback's; the two classes differ only
 * in name.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ActionCallback;

/**
 * 文件描述: 群组操作成功后关闭页面的回调
 */
class SchoolFinishCallback extends ActionCallback {
    /** 拥有该回调的Activity */
    final MySchoolActivity activity;

    SchoolFinishCallback(MySchoolActivity owner, BaseActivity context, String url,
            Boolean hasProgress) {
        super(context, url, hasProgress);
        this.activity = owner;
    }

    @Override
    public void onErrorStatus(int errStatus) {
    }

    @Override
    public void onNextOption() {
        this.activity.finish();
    }

    @Override
    public void onFailture(Throwable e) {
    }

    @Override
    public void onLoadingCompleted() {
    }
}
