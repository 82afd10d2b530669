/*
 * Fills FireNumberActivity's exchange record list from a request result and tells its adapter to
 * redraw when loading completes.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ResultSubscriber;
import com.dorveto.model.bean.ExchangeRecord;

import java.util.List;

class ExchangeRecordCallback extends ResultSubscriber<List<ExchangeRecord>> {
    final FireNumberActivity activity;

    ExchangeRecordCallback(FireNumberActivity outer, BaseActivity context) {
        super(context);
        activity = outer;
    }

    @Override
    public void onBindData(List<ExchangeRecord> response) {
        if (response != null) {
            // Replaces the contents in place and keeps the same list object, while a null response
            // leaves the previous records as they were.
            activity.records.clear();
            activity.records.addAll(response);
        }
    }

    @Override
    public void onErrorStatus(int statusCode) {

    }

    @Override
    public void onException(Throwable t) {

    }

    @Override
    public void onLoadingCompleted() {
        activity.adapter.notifyDataSetChanged();
    }
}
