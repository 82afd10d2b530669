package com.dorveto.ui.adapter;

import android.view.View;

import io.rong.imlib.RongIMClient;

class UnreadCountCallback extends RongIMClient.ResultCallback<Integer> {
    final StrangerAdapter adapter;
    final StrangerAdapter.StrangerViewHolder holder;

    UnreadCountCallback(StrangerAdapter adapter, StrangerAdapter.StrangerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess(Integer count) {
        updateUnreadCount(count);
    }

    public void updateUnreadCount(Integer count) {
        adapter.swipeCount = count;
        if (count > 0) {
            holder.pointView.setVisibility(View.VISIBLE);
            holder.pointView.setText(String.valueOf(count));
        } else {
            holder.pointView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
