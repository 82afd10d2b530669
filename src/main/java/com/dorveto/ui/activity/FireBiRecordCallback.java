/*
 * Replaces FireBiActivity's exchange records with the list from the reply, then redraws the
 * adapter when loading completes. A null reply keeps the old records, but the adapter is still
 * refreshed.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ResultSubscriber;
import com.dorveto.model.bean.ExchangeRecord;

import java.util.List;

class FireBiRecordCallback extends ResultSubscriber<List<ExchangeRecord>> {
    FireBiRecordCallback(FireBiActivity act, BaseActivity base) {
        super(base);
        activity = act;
    }

    final FireBiActivity activity;

    @Override
    public void onBindData(List<ExchangeRecord> data) {
        if (data != null) {
            activity.records.clear();
            activity.records.addAll(data);
        }
    }

    @Override
    public void onLoadingCompleted() {
        // The whole data set is redrawn because the list was cleared and refilled, not changed
        // item by item.
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorStatus(int status) {
    }

    @Override
    public void onException(Throwable throwable) {
    }
}
