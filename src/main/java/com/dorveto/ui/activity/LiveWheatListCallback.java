/*
 * Callback for a page of microphone list entries on the wheat list activity. A refresh clears
 * micUsers, any non-null page is appended, and the adapter is then created once or refreshed.
 * Failure and completion both end the list's refresh and load-more indicators.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.MicListBean;
import com.dorveto.ui.adapter.WheatListAdapter;

import java.util.List;

class LiveWheatListCallback extends BaseDataCallback<java.util.List<MicListBean>> {
    final boolean clearExisting;
    final LiveWheatListActivity wheatActivity;

    LiveWheatListCallback(LiveWheatListActivity activity, BaseActivity context, String loadText, boolean showLoading, boolean isRefresh) {
        super(context, loadText, showLoading);
        wheatActivity = activity;
        clearExisting = isRefresh;
    }

    @Override
    public void onBindData(List<MicListBean> data) {
        // Unlike the manager list callback, this clears even when data is null, so a refresh that
        // returns null leaves an empty list and redraws it.
        if (clearExisting) {
            wheatActivity.micUsers.clear();
        }
        if (data != null) {
            wheatActivity.micUsers.addAll(data);
        }
        // The first load builds the adapter over micUsers; later loads reuse it and redraw every
        // row.
        if (wheatActivity.micAdapter == null) {
            wheatActivity.micAdapter = new WheatListAdapter(wheatActivity, wheatActivity.micUsers);
            wheatActivity.micList.setAdapter(wheatActivity.micAdapter);
            return;
        } else {
            wheatActivity.micAdapter.setItems(wheatActivity.micUsers);
            wheatActivity.micAdapter.notifyDataSetChanged();
            return;
        }
    }

    @Override
    public void onErrorStatus(int status) {
    }

    @Override
    public void onFailture(Throwable throwable) {
        wheatActivity.micList.refreshComplete();
        wheatActivity.micList.loadingComplete();
    }

    @Override
    public void onLoadingCompleted() {
        wheatActivity.micList.refreshComplete();
        wheatActivity.micList.loadingComplete();
    }
}
