package com.dorveto.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Pins the member through the adapter. The position is read when clicked, not when bound.
 */
class TopMemberClickListener implements View.OnClickListener {
    final GroupMemberAdapter adapter;
    final RecyclerView.ViewHolder holder;

    TopMemberClickListener(GroupMemberAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The list's refresh header is row 0 of the adapter holding this row.
        adapter.topMember(holder.getAdapterPosition() - 1);
    }
}
