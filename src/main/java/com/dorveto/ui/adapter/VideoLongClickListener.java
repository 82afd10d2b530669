/*
 * Long-click handler for UserVideoAdapter cells that passes the holder's current layout position
 * to the adapter's ItemListener.
 */
package com.dorveto.ui.adapter;

import android.view.View;

class VideoLongClickListener implements View.OnLongClickListener {
    final UserVideoAdapter adapter;
    final UserVideoAdapter.VideoViewHolder holder;

    VideoLongClickListener(UserVideoAdapter adapter, UserVideoAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        int pos = this.holder.getLayoutPosition();
        this.adapter.itemListener.onItemLongClick(this.holder.itemView, pos);
        // Returning false leaves the long press unconsumed, so lifting the finger can still fire
        // the cell's click listener as well.
        return false;
    }
}
