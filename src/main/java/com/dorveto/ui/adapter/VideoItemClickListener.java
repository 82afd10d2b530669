/*
 * Cover click handler for UserVideoAdapter. With the header on, position 0 triggers onAddVideo.
 * Any other position looks up the video at position minus offset and passes nine of its fields to
 * the adapter's VideoClickCallback.
 */
package com.dorveto.ui.adapter;

import android.view.View;

import com.dorveto.model.bean.UserVideoBean;

class VideoItemClickListener implements View.OnClickListener {
    final UserVideoAdapter adapter;
    final int position;

    VideoItemClickListener(UserVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position was fixed at bind time, unlike VideoClickListener, which asks the holder
        // for its position when clicked.
        if (this.position == 0 && this.adapter.hasHeader) {
            this.adapter.callback.onAddVideo();
        } else {
            // Each field looks the entry up again with the same index: position 4 with a header
            // reads videos index 3 for all nine values.
            this.adapter.callback.onVideoSelected(((UserVideoBean) this.adapter.videos.get(this.position - this.adapter.offset)).getVideo_id(), ((UserVideoBean) this.adapter.videos.get(this.position - this.adapter.offset)).getUser_head(), ((UserVideoBean) this.adapter.videos.get(this.position - this.adapter.offset)).getUser_about(), ((UserVideoBean) this.adapter.videos.get(this.position - this.adapter.offset)).getUser_gread(), ((UserVideoBean) this.adapter.videos.get(this.position - this.adapter.offset)).getUser_fire(), ((UserVideoBean) this.adapter.videos.get(this.position - this.adapter.offset)).getComment(), ((UserVideoBean) this.adapter.videos.get(this.position - this.adapter.offset)).getUser_name(), ((UserVideoBean) this.adapter.videos.get(this.position - this.adapter.offset)).getVideo_addtime(), ((UserVideoBean) this.adapter.videos.get(this.position - this.adapter.offset)).getState());
        }
    }
}
