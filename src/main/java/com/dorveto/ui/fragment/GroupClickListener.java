/*
 * Opens the school screen for the group tapped in GroupListFragment, passing that group's id under
 * the "groupId" key.
 */
package com.dorveto.ui.fragment;

import android.view.View;

import com.dorveto.ui.listener.ItemClickListener;
import com.dorveto.ui.navigation.ActivityNavigator;

import java.util.HashMap;

/**
 * Group item click listener
 */
class GroupClickListener implements ItemClickListener {
    final GroupListFragment owner;

    GroupClickListener(GroupListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v, int position) {
        // A new map is built for each tap, so each navigation carries only the current group's id.
        HashMap<String, Object> args = new HashMap<>();
        args.put("groupId", owner.groupList.get(position).getGroup_id());
        ActivityNavigator.openMySchoolWithExtrasActivity(owner.getActivity(), args, false);
    }
}
