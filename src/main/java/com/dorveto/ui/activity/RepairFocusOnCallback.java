/*
 * Mirrors the unfollow callback for a follow action. onNextOption shows the already-followed image
 * on focusStateText, sets followState to 1 and toasts success; the error, failure and completion
 * hooks are empty.
 */
package com.dorveto.ui.activity;

import android.widget.Toast;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.api.net.ActionCallback;

/**
 * 关注成功回调
 *
 */
class RepairFocusOnCallback extends ActionCallback {
    /** 拥有该回调的Activity */
    final MyRepairActivity activity;

    RepairFocusOnCallback(MyRepairActivity owner, BaseActivity context, String url, Boolean hasProgress) {
        super(context, url, hasProgress);
        this.activity = owner;
    }

    @Override
    public void onErrorStatus(int errStatus) {
    }

    @Override
    public void onNextOption() {
        this.activity.focusStateText.setBackgroundResource(R.mipmap.recommend_has_been_focus_on);
        // RepairUserInfoCallback treats any followState other than 0 as followed, which matches
        // the image set here.
        this.activity.followState=1;
        this.activity.showToast("关注成功！",Toast.LENGTH_SHORT);
    }

    @Override
    public void onFailture(Throwable e) {
    }

    @Override
    public void onLoadingCompleted() {
    }
}
