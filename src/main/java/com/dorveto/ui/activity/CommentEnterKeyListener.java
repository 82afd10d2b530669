/*
 * Sends the typed photo comment when Enter is released in the comment box. The commentSent flag on
 * XiangCeDetailsActivity stops a second send while one is pending. It is set before the text is
 * read. Here it is cleared only for empty text; XiangCeCommentCallback clears it when the send
 * finishes.
 */
package com.dorveto.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

class CommentEnterKeyListener implements View.OnKeyListener {
    CommentEnterKeyListener(XiangCeDetailsActivity act) {
        activity = act;
    }

    final XiangCeDetailsActivity activity;

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The check fires once per key press, not on both down and up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            if (!activity.commentSent) {
                activity.commentSent = true;
                activity.commentText = activity.commentInput.getText().toString();
                if (TextUtils.isEmpty(activity.commentText)) {
                    activity.showToast("请输入评论内容", Toast.LENGTH_SHORT);
                    // Resetting the flag lets the user try again after the empty-text toast.
                    activity.commentSent = false;
                } else {
                    activity.commentInput.getText().clear();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    activity.sendComment();
                }
            }
        }
        // Returning false leaves the key event unconsumed, so other handlers and the view still
        // receive Enter.
        return false;
    }
}
