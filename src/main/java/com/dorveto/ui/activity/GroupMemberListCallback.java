/*
 * Binds the member list response into GroupMemberListActivity. The response's state goes to
 * setManagerVisibility. Its manage and user lists feed manageList and userList, which the member
 * click listener indexes as one combined row sequence.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.GroupMember;

class GroupMemberListCallback extends BaseDataCallback<GroupMember> {
    final GroupMemberListActivity memberListActivity;
    final boolean refresh;

    GroupMemberListCallback(GroupMemberListActivity  memberListActivity, BaseActivity activity, String requestUrl, boolean showLoading, boolean refresh) {
        super(activity, requestUrl, showLoading);
        this. memberListActivity = memberListActivity;
        this.refresh = refresh;
    }

    @Override
    public void onBindData(GroupMember data) {
        // The visibility call comes before the lists are touched and runs on refresh and load-more
        // alike.
        memberListActivity.setManagerVisibility(data.getState());
        if (this.refresh) {
            // Both lists are cleared together, so after a refresh neither keeps rows from an
            // earlier response.
            memberListActivity.manageList.clear();
            memberListActivity.userList.clear();
        }
        memberListActivity.manageList.addAll(data.getManage());
        memberListActivity.userList.addAll(data.getUser());
    }

    @Override
    public void onErrorStatus(int status) {
    }

    @Override
    public void onFailture(Throwable e) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (!this.refresh) {
            memberListActivity.pageIndex--;
        }
        memberListActivity.recyclerView.refreshComplete();
        memberListActivity.recyclerView.loadingComplete();
    }

    @Override
    public void onLoadingCompleted() {
        memberListActivity.recyclerView.refreshComplete();
        memberListActivity.recyclerView.loadingComplete();
    }
}
