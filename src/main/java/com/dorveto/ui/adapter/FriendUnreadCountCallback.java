/*
 * Shows a row's unread message count in that row's badge and also writes the count to the
 * adapter's shared swipeCount field; the error callback changes neither.
 */
package com.dorveto.ui.adapter;

import android.view.View;

import io.rong.imlib.RongIMClient;

class FriendUnreadCountCallback extends RongIMClient.ResultCallback {
    final FriendAdapter adapter;
    final FriendAdapter.FriendViewHolder holder;

    FriendUnreadCountCallback(FriendAdapter adapter, FriendAdapter.FriendViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object count) {
        updateUnreadBadge((Integer) count);
    }

    public void updateUnreadBadge(Integer count) {
        // swipeCount holds the latest count from whichever row answered last.
        adapter.swipeCount = count;
        // Example: a count of 3 shows the badge with the text "3"; a count of 0 or below hides it.
        if (count.intValue() > 0) {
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
