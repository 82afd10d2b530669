/*
 * Handles the server reply to a role change sent by GroupMemberAdapter.changeRole. The role field
 * holds the action code that was sent with the request. When loading completes, it asks
 * GroupMemberListActivity to reload the members so the new roles show. The adapter's context must
 * be that activity, or the cast fails.
 */
package com.dorveto.ui.adapter;

import android.text.TextUtils;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ActionCallback;
import com.dorveto.ui.activity.GroupMemberListActivity;

class ChangeRoleCallback extends ActionCallback {
    final GroupMemberAdapter adapter;
    final String role;

    ChangeRoleCallback(GroupMemberAdapter adapter, BaseActivity activity,
                       String s, Boolean aBoolean, String role) {
        super(activity, s, aBoolean);
        this.adapter = adapter;
        this.role = role;
    }

    @Override
    public void onNextOption() {
        if (TextUtils.equals("1", role)) {
        } else if (TextUtils.equals("2", role)) {
        }
    }

    @Override
    public void onErrorStatus(int status) {

    }

    @Override
    public void onFailture(Throwable e) {

    }

    @Override
    public void onLoadingCompleted() {
        ((GroupMemberListActivity) adapter.context).loadMembers(true);
    }
}
