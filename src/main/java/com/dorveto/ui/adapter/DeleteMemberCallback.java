/*
 * Applies a successful member removal to GroupMemberAdapter's lists without a reload. The position
 * uses the adapter's row order: managers first, then one divider row if any managers exist, then
 * users. onNextOption maps the row back to the list it came from, removes that entry and notifies
 * the adapter. A failure shows an error toast through GroupMemberListActivity.
 */
package com.dorveto.ui.adapter;

import android.widget.Toast;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ActionCallback;
import com.dorveto.ui.activity.GroupMemberListActivity;

class DeleteMemberCallback extends ActionCallback {
    final GroupMemberAdapter adapter;
    final int position;

    DeleteMemberCallback(GroupMemberAdapter adapter, BaseActivity activity,
                         String s, Boolean aBoolean, int position) {
        super(activity, s, aBoolean);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onNextOption() {
        // Take 2 managers: row 1 removes manager 1, and row 4 removes user 1 (4 − 2 − 1), because
        // row 2 is the divider.
        if (position < adapter.manageList.size()) {
            adapter.manageList.remove(position);
        } else if (adapter.manageList.size() > 0) {
            // user rows come after the managers and one divider row
            adapter.userList.remove(position - adapter.manageList.size() - 1);
        } else {
            adapter.userList.remove(position - adapter.manageList.size());
        }
        adapter.notifyItemRemoved(position);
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

    }
}
