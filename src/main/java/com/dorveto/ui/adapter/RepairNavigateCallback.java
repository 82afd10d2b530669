/*
 * An ActionCallback for a PhotoAlbumAdapter request. On success it opens MyRepairActivity with
 * state "1" and the adapter's userId, then finishes the current screen. The error, failure and
 * completion hooks are empty.
 */
package com.dorveto.ui.adapter;

import android.content.Intent;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ActionCallback;
import com.dorveto.model.constants.IntentParams;
import com.dorveto.ui.activity.MyRepairActivity;
import com.dorveto.ui.activity.XiangCeDetailsActivity;

class RepairNavigateCallback extends ActionCallback {
    final PhotoAlbumAdapter holder;

    RepairNavigateCallback(PhotoAlbumAdapter holder, BaseActivity activity, String msg, Boolean showLoadingDialog) {

        super(activity, msg, showLoadingDialog);
        this.holder = holder;
    }

    @Override
    public void onNextOption() {
        Intent intent = new Intent(holder.context, MyRepairActivity.class);
        intent.putExtra(IntentParams.INTO_MYREPAIR_STATE, "1");
        intent.putExtra(IntentParams.INTO_MYREPAIR_USERID, holder.userId);
        // With FLAG_ACTIVITY_CLEAR_TOP, if a MyRepairActivity already exists in the task, the
        // activities above it are cleared instead of a new copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The next line casts holder.context to XiangCeDetailsActivity, so any other context
        // throws a ClassCastException after the new activity has already been started.
        holder.context.startActivity(intent);
        ((XiangCeDetailsActivity) holder.context).finish();
    }

    @Override
    public void onErrorStatus(int status) {

    }

    @Override
    public void onFailture(Throwable error) {

    }

    @Override
    public void onLoadingCompleted() {

    }
}
