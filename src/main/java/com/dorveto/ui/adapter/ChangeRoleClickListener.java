/*
 * Click handler for a member row's advance button. It sends only the first action code from the
 * row's comment to changeRole, together with the row's position in GroupMemberAdapter.
 */
package com.dorveto.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ChangeRoleClickListener implements View.OnClickListener {
    final GroupMemberAdapter adapter;
    final String[] actions;
    final RecyclerView.ViewHolder holder;

    ChangeRoleClickListener(GroupMemberAdapter adapter, String[] actions,
                            RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.actions = actions;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // String.split returns at least one element even for an empty comment, so this check
        // passes for any comment that was split.
        if (actions.length > 0)
            // The list's refresh header is row 0 of the adapter holding this row.
            adapter.changeRole(actions[0], holder.getAdapterPosition() - 1);
    }
}
