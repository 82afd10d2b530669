/*
 * Callback for a microphone apply request on the wheat list activity. On success it appends any
 * returned entries, returns the user's own id to the caller as applyId, and finishes the activity
 * with a result code chosen by isInvite. Failure and completion stop the list indicators.
 */
package com.dorveto.ui.activity;

import android.content.Intent;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.MicListBean;

import java.util.List;

import lannerix.model.MySelfInfo;

class LiveWheatApplyCallback extends BaseDataCallback<List<MicListBean>> {
    final LiveWheatListActivity wheatActivity;

    LiveWheatApplyCallback(LiveWheatListActivity activity, BaseActivity context, String loadText, boolean showLoading) {
        super(context, loadText, showLoading);
        wheatActivity = activity;
    }

    @Override
    public void onBindData(List<MicListBean> data) {
        if (data != null) {
            wheatActivity.micUsers.addAll(data);
        }
        Intent intent = new Intent();
        intent.putExtra("applyId", MySelfInfo.getInstance().getId());
        // An isInvite of "1" gives result code 98 and "2" gives 99; any other value, null
        // included, sets no result before finish is called.
        if ("1".equals(wheatActivity.isInvite))
        {
            wheatActivity.setResult(98, intent);
        } else
        if ("2".equals(wheatActivity.isInvite))
        {
            wheatActivity.setResult(99, intent);
        }
        wheatActivity.finish();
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
