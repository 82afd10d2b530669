/*
 * Updates MyRepairActivity after an unfollow action. onNextOption switches focusStateText back to
 * the follow image, sets followState to 0 and shows a short toast; the other hooks do nothing.
 */
package com.dorveto.ui.activity;

import android.widget.Toast;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.api.net.ActionCallback;

/**
 * 文件描述: 取消关注回调
 *
 */
class RepairFocusOffCallback extends ActionCallback {
    /** 拥有该回调的Activity */
    final MyRepairActivity activity;

    RepairFocusOffCallback(MyRepairActivity owner, BaseActivity context, String url, Boolean hasProgress) {
        super(context, url, hasProgress);
        this.activity = owner;
    }

    @Override
    public void onErrorStatus(int errStatus) {
    }

    @Override
    public void onNextOption() {
        this.activity.focusStateText.setBackgroundResource(R.mipmap.recommend_focus_on);
        // 0 is the state that RepairUserInfoCallback also maps to recommend_focus_on, so the
        // button image and the flag agree.
        this.activity.followState=0;
        this.activity.showToast("取消关注成功！",Toast.LENGTH_SHORT);
    }

    @Override
    public void onFailture(Throwable e) {
    }

    @Override
    public void onLoadingCompleted() {
    }
}
