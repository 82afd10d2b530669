/*
 * Handles the reply to sending a photo comment. The returned comment is placed at the top of
 * XiangCeDetailsActivity's list. When loading completes, commentSent is cleared so that
 * CommentEnterKeyListener will accept another send.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.PhotoCommentBean;

class XiangCeCommentCallback extends BaseDataCallback<PhotoCommentBean> {
    XiangCeCommentCallback(XiangCeDetailsActivity act, BaseActivity base, String url, boolean showLd) {
        super(base, url, showLd);
        activity = act;
    }

    final XiangCeDetailsActivity activity;

    @Override
    public void onLoadingCompleted() {
        // Without this reset, every later Enter in the comment box would be ignored.
        activity.commentSent = false;
    }

    @Override
    public void onBindData(PhotoCommentBean data) {
        if (data != null) {
            // Index 0 puts the newest comment first, at adapter position 1 behind the header.
            activity.comments.add(0, data);
            activity.adapter.notifyItemInserted(1);
        }
    }

    @Override
    public void onErrorStatus(int status) {

    }

    @Override
    public void onFailture(Throwable throwable) {

    }
}
