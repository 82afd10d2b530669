/*
 * Whole-cell click handler for UserVideoAdapter that reports the holder's layout position, read at
 * click time, to the adapter's ItemListener.
 */
package com.dorveto.ui.adapter;

import android.view.View;

class VideoClickListener implements View.OnClickListener {
    final UserVideoAdapter adapter;
    final UserVideoAdapter.VideoViewHolder holder;

    VideoClickListener(UserVideoAdapter adapter, UserVideoAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position counts the header, so with a header the video index is pos - 1.
        int pos = this.holder.getLayoutPosition();
        this.adapter.itemListener.onItemClick(this.holder.itemView, pos);
    }
}
