/*
 * Opens the repair screen for a tapped group member and tells it whether that member is the
 * current user. The row index is mapped onto the activity's manageList or userList. The member id
 * is then compared with the activity's userId.
 */
package com.dorveto.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.dorveto.model.bean.GroupMember;
import com.dorveto.model.constants.IntentParams;
import com.dorveto.ui.listener.ItemClickListener;
import com.dorveto.ui.navigation.ActivityNavigator;

import java.util.HashMap;

class GroupMemberItemClickListener implements ItemClickListener {
    final GroupMemberListActivity memberListActivity;

    GroupMemberItemClickListener(GroupMemberListActivity memberListActivity) {
        this.memberListActivity = memberListActivity;
    }

    @Override
    public void onClick(View v, int position) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // managers come first, then one separator row, then ordinary members
        if (position < memberListActivity.manageList.size()) {
            String memID = memberListActivity.manageList.get(position).getUser_id();
            // State "1" is sent only when the row's id is non-empty and equals userId. An empty
            // id, or any other member, gives "0". The id itself is passed either way.
            if (TextUtils.isEmpty(memID) || !memID.equals(memberListActivity.userId)) {
            	map.put(IntentParams. INTO_MYREPAIR_STATE,"0");
            	map.put(IntentParams. INTO_MYREPAIR_USERID,memID);
            }else  {
            	map.put(IntentParams. INTO_MYREPAIR_STATE,"1");
            	map.put(IntentParams. INTO_MYREPAIR_USERID,memID);

			}
        } else {
            // Subtracting the manager count and one more skips the separator row. With 2 managers,
            // position 3 maps to userList item 0 and position 4 to item 1.
            String memID1 = memberListActivity.userList.get((position - memberListActivity.manageList.size()) - 1).getUser_id();
            if (TextUtils.isEmpty(memID1) || !memID1.equals(memberListActivity.userId)) {
                map.put(IntentParams. INTO_MYREPAIR_STATE,"0");
            	map.put(IntentParams. INTO_MYREPAIR_USERID,memID1);
            } else {
                map.put(IntentParams. INTO_MYREPAIR_STATE,"1");
            	map.put(IntentParams. INTO_MYREPAIR_USERID,memID1);

			}
        }
        ActivityNavigator.openRepairActivity(memberListActivity.mContext, map, false);
    }
}
