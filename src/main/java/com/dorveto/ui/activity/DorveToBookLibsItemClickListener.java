/*
 * Opens the detail screen for a tapped library entry by copying that entry's video and uploader
 * fields into a map handed to ActivityNavigator.
 */
package com.dorveto.ui.activity;

import android.view.View;

import quavilio.six.listener.OnItemClickListener;

import com.dorveto.model.bean.BooklibsJHListBean;
import com.dorveto.ui.navigation.ActivityNavigator;

import java.util.HashMap;

class DorveToBookLibsItemClickListener implements OnItemClickListener {

    final DorveToBookLibsActivity libsActivity;

    DorveToBookLibsItemClickListener(DorveToBookLibsActivity libsActivity) {
        this.libsActivity = libsActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Each value is read from the same bean at position - 1, so tapping row 1 sends the fields
        // of bookLibsList item 0. The keys are passed unchanged to openBookLibsDetailActivity.
        HashMap<String, Object> map = new HashMap<String, Object>();
        // position 0 is the list header
        map.put("VideoID", libsActivity.bookLibsList.get(position - 1).getVideo_id());
        map.put("User_head", libsActivity.bookLibsList.get(position - 1).getUser_head());
        map.put("User_about", libsActivity.bookLibsList.get(position - 1).getUser_about());
        map.put("User_gread", libsActivity.bookLibsList.get(position - 1).getUser_gread());
        map.put("User_fire", libsActivity.bookLibsList.get(position - 1).getUser_fire());
        map.put("Comment", libsActivity.bookLibsList.get(position - 1).getComment());
        map.put("User_name", libsActivity.bookLibsList.get(position - 1).getUser_name());
        map.put("Video_addtime", libsActivity.bookLibsList.get(position - 1).getVideo_addtime());
        map.put("State", libsActivity.bookLibsList.get(position - 1).getState());
        map.put("User_id", libsActivity.bookLibsList.get(position - 1).getUser_id());
        // Here the activity itself is passed as the context, where the other listeners pass
        // mContext.
        ActivityNavigator.openBookLibsDetailActivity(libsActivity, map, false);
    }
}
