/*
 * Reacts to the drag-to-dismiss reminder on a FriendAdapter row. When a drag ends, it records the
 * row's position in hiddenPositions, refreshes the whole list and shows a reminder message. On a
 * state change, it refreshes the list and shows a message chosen by whether the reminder was
 * restored.
 */
package com.dorveto.ui.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import com.dorveto.ui.widget.reminder.ReminderAnimListener;
import com.dorveto.ui.widget.reminder.ReminderHelper;

class ReminderDragListener extends ReminderAnimListener {
    final FriendAdapter adapter;
    final FriendAdapter.FriendViewHolder holder;

    ReminderDragListener(FriendAdapter adapter, Context context, View view, FriendAdapter.FriendViewHolder holder) {
        super(context, view);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onDragEnd(PointF point) {
        // The base listener's handling runs first, before the row is marked hidden.
        super.onDragEnd(point);
        adapter.hiddenPositions.add(holder.getAdapterPosition());
        adapter.notifyDataSetChanged();
        ReminderHelper.show(adapter.context, "");
    }

    @Override
    public void onStateChanged(boolean restored) {
        super.onStateChanged(restored);
        adapter.notifyDataSetChanged();
        ReminderHelper.show(adapter.context, restored ? "" : "");
    }
}
