package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.MicListBean;
import com.dorveto.ui.adapter.WheatManagerAdapter;

import java.util.List;

class LiveManagerWheatListCallback extends BaseDataCallback<java.util.List<MicListBean>> {
    final boolean clearExisting;
    final LiveManagerWheatListActivity wheatActivity;

    LiveManagerWheatListCallback(LiveManagerWheatListActivity livemanagerwheatlistactivity, BaseActivity baseactivity, String s, boolean flag, boolean flag1) {
        super(baseactivity, s, flag);
        wheatActivity = livemanagerwheatlistactivity;
        clearExisting = flag1;
    }

    @Override
    public void onBindData(List<MicListBean> list) {
        if (list != null) {
            if (clearExisting) {
                wheatActivity.micUsers.clear();
            }
            if (list != null) {
                wheatActivity.micUsers.addAll(list);
            }
            if (wheatActivity.micAdapter == null) {
                wheatActivity.micAdapter = new WheatManagerAdapter(wheatActivity.micList, wheatActivity, wheatActivity.mContext, wheatActivity.micUsers, wheatActivity.userId, wheatActivity.liveId);
                wheatActivity.micList.setAdapter(wheatActivity.micAdapter);
                return;
            } else {
                wheatActivity.micAdapter.setItems(wheatActivity.micUsers);
                wheatActivity.micAdapter.notifyDataSetChanged();
                return;
            }
        } else {
            return;
        }
    }

    @Override
    public void onErrorStatus(int i) {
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
