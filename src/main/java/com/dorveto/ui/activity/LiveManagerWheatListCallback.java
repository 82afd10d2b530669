/*
 * Callback for a page of microphone list entries on the wheat manager activity. A refresh replaces
 * the micUsers list and a load-more appends to it; the adapter is then created on the first data
 * or told to redraw on later loads. Failure and completion both stop the list's refresh and
 * load-more indicators.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.MicListBean;
import com.dorveto.ui.adapter.WheatManagerAdapter;

import java.util.List;

class LiveManagerWheatListCallback extends BaseDataCallback<java.util.List<MicListBean>> {
    /**
     * True when this load is a refresh, so existing entries are cleared before the new page is
     * added.
     */
    final boolean clearExisting;
    final LiveManagerWheatListActivity wheatActivity;

    LiveManagerWheatListCallback(LiveManagerWheatListActivity activity, BaseActivity context, String loadText, boolean showLoading, boolean isRefresh) {
        super(context, loadText, showLoading);
        wheatActivity = activity;
        clearExisting = isRefresh;
    }

    @Override
    public void onBindData(List<MicListBean> data) {
        // A null result changes nothing: the list is not cleared and the adapter is not touched.
        if (data != null) {
            if (clearExisting) {
                wheatActivity.micUsers.clear();
            }
            if (data != null) {
                wheatActivity.micUsers.addAll(data);
            }
            // The adapter is built once with the list view, activity, context, user id and live
            // id, and is reused for later pages.
            if (wheatActivity.micAdapter == null) {
                wheatActivity.micAdapter = new WheatManagerAdapter(wheatActivity.micList, wheatActivity, wheatActivity.mContext, wheatActivity.micUsers, wheatActivity.userId, wheatActivity.liveId);
                wheatActivity.micList.setAdapter(wheatActivity.micAdapter);
                return;
            } else {
                // The same micUsers list is handed over again and every row is redrawn.
                wheatActivity.micAdapter.setItems(wheatActivity.micUsers);
                wheatActivity.micAdapter.notifyDataSetChanged();
                return;
            }
        } else {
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
        wheatActivity.micList.loadingComplete();
        wheatActivity.micList.refreshComplete();
    }
}
