package com.dorveto.ui.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import com.dorveto.ui.widget.reminder.ReminderAnimListener;
import com.dorveto.ui.widget.reminder.ReminderHelper;

class ReminderAnimCallback extends ReminderAnimListener {
    final StrangerAdapter adapter;
    final StrangerAdapter.StrangerViewHolder holder;

    ReminderAnimCallback(StrangerAdapter adapter, Context context, View view, StrangerAdapter.StrangerViewHolder holder) {
        super(context, view);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onDragEnd(PointF point) {
        super.onDragEnd(point);
        adapter.hiddenPositions.add(holder.getAdapterPosition());
        adapter.notifyDataSetChanged();
        ReminderHelper.show(adapter.context, "");
    }

    @Override
    public void onStateChanged(boolean enable) {
        super.onStateChanged(enable);
        adapter.notifyDataSetChanged();
        ReminderHelper.show(adapter.context, enable ? "" : "");
    }
}
