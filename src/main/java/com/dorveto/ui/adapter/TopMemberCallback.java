/*
 * Handles the reply to GroupMemberAdapter.topMember. On failure it shows an error toast. When
 * loading completes, it asks GroupMemberListActivity to reload the members so the pinned member
 * appears in its new place. Both paths need the adapter's context to be that activity.
 */
package com.dorveto.ui.adapter;

import android.widget.Toast;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ActionCallback;
import com.dorveto.ui.activity.GroupMemberListActivity;

class TopMemberCallback extends ActionCallback {
    final GroupMemberAdapter adapter;

    TopMemberCallback(GroupMemberAdapter adapter, BaseActivity activity,
                      String s, Boolean aBoolean) {
        super(activity, s, aBoolean);
        this.adapter = adapter;
    }

    @Override
    public void onNextOption() {
    }

    @Override
    public void onErrorStatus(int status) {

    }

    @Override
    public void onFailture(Throwable e) {
        ((GroupMemberListActivity) adapter.context).showToast("出错了!", Toast.LENGTH_SHORT);
    }

    @Override
    public void onLoadingCompleted() {
        ((GroupMemberListActivity) adapter.context).loadMembers(true);
    }
}
