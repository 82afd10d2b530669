/*
 * Receives the result of BuyWlListAdapter.reloadList, writes it into the adapter's shared
 * dataList, then redraws. The list is cleared before entries are added, so a null result leaves it
 * empty. A failure or load completion only triggers a redraw, and an error status changes nothing.
 */
package com.dorveto.ui.adapter;

import android.util.Log;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.BuyWLListBean;

import java.util.List;

class BuyWlListSubscriber extends BaseDataCallback {
    final BuyWlListAdapter adapter;

    BuyWlListSubscriber(BuyWlListAdapter adapter,BaseActivity activity,
                        String s, boolean b) {
        super(activity, s, b);
        this.adapter = adapter;
    }

    @Override
    public void onBindData(Object data) {
        // The payload must be a List. The element type is not checked at this cast, so a list of
        // other objects fails later, when a row reads its bean.
        refreshList((List<BuyWLListBean>) data);
    }

    public void refreshList(List<BuyWLListBean> beanList) {
        adapter.dataList.clear();
        if (beanList != null) {
            adapter.dataList.addAll(beanList);
        }
        if (beanList != null && beanList.size() > 1) {
            Log.e("DORVETO","data_state----------"+beanList.get(1).getState());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorStatus(int status) {

    }

    @Override
    public void onFailture(Throwable e) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadingCompleted() {
        adapter.notifyDataSetChanged();
    }
}
