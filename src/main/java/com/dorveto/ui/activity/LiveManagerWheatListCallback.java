package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.MicListBean;
import com.dorveto.ui.adapter.WheatManagerAdapter;

import java.util.List;

// Referenced classes of package com.dorveto.ui.activity:
//            LiveManagerWheatListActivity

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
                wheatActivity.micList.clear();
            }
            if (list != null) {
                wheatActivity.micList.addAll(list);
            }
            if (wheatActivity.adapter == null) {
                wheatActivity.adapter = new WheatManagerAdapter(wheatActivity.recyclerView, wheatActivity, wheatActivity.mContext, wheatActivity.micList, wheatActivity.userId, wheatActivity.roomId);
                wheatActivity.recyclerView.setAdapter(wheatActivity.adapter);
                return;
            } else {
                wheatActivity.adapter.setItems(wheatActivity.micList);
                wheatActivity.adapter.notifyDataSetChanged();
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
        wheatActivity.recyclerView.stopRefresh();
        wheatActivity.recyclerView.stopLoadMore();
    }

    @Override
    public void onLoadingCompleted() {
        wheatActivity.recyclerView.stopLoadMore();
        wheatActivity.recyclerView.stopRefresh();
    }
}
