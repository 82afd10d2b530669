package com.dorveto.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Passes the row position as read at click time, so it reflects rows removed since this row was
 * bound.
 */
class DeleteMemberClickListener implements View.OnClickListener {
    final GroupMemberAdapter adapter;
    final RecyclerView.ViewHolder holder;

    DeleteMemberClickListener(GroupMemberAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The list's refresh header is row 0 of the adapter holding this row.
        adapter.deleteMember(holder.getAdapterPosition() - 1);
    }
}
