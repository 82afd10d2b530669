/*
 * Opens the apply-manager screen for a tapped join request, passing the applicant object and the
 * group id.
 */
package com.dorveto.ui.activity;

import android.view.View;

import quavilio.six.listener.OnItemClickListener;

import com.dorveto.ui.navigation.ActivityNavigator;

import java.util.HashMap;

class GroupApplyItemClickListener implements OnItemClickListener {
    final GroupApplyListActivity applyListActivity;

    GroupApplyItemClickListener(GroupApplyListActivity applyListActivity) {
        this.applyListActivity = applyListActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // position 0 is the list header
        map.put("applyerInfo", applyListActivity.applyList.get(position - 1));
        map.put("groupId", applyListActivity.groupId);
        ActivityNavigator.openGroupApplyManagerActivity(applyListActivity.mContext, map, false);
    }
}
