/*
 * Handles the reply to a state change sent by BuyWlListAdapter.updateState. When onNextOption
 * runs, it refetches the adapter's current page through reloadList, so the rows redraw from the
 * server's state. A failure is only logged and leaves the list as it was.
 */
package com.dorveto.ui.adapter;

import android.util.Log;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ActionCallback;

class ReviewCallback extends ActionCallback {
    final BuyWlListAdapter adapter;

    ReviewCallback(BuyWlListAdapter adapter, BaseActivity baseActivity,
                   String s, Boolean aBoolean) {
        super(baseActivity, s, aBoolean);
        this.adapter = adapter;
    }

    @Override
    public void onNextOption() {
        Log.e("DORVETO","shenHeZhongBeanList-------------"+adapter.dataList.size());
         adapter.reloadList();
    }

    @Override
    public void onErrorStatus( int status) {

    }

    @Override
    public void onFailture(Throwable e) {
        Log.e("DORVETO","shenHeZhongBeanList-------------"+e);
    }

    @Override
    public void onLoadingCompleted() {

    }
}
