/*
 * Click listener that sends the detail activity's comment input as a new comment, but only when
 * the box holds text.
 */
package com.dorveto.ui.activity;

import android.text.TextUtils;
import android.view.View;

class BookLibsSearchClickListener implements android.view.View.OnClickListener {
    final DorvetoBookLibsDetailActivity detailActivity;

    BookLibsSearchClickListener(DorvetoBookLibsDetailActivity huobabooklibsdetailactivity) {
        detailActivity = huobabooklibsdetailactivity;
    }

    @Override
    public void onClick(View view) {
        // An empty box is ignored, so no blank comment is posted; whitespace-only text is not
        // empty and is sent.
        if (!TextUtils.isEmpty(detailActivity.commentInput.getText().toString())) {
            detailActivity.postComment(detailActivity.commentInput.getText().toString());
        }
    }
}
