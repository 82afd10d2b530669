package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.BuyWLListBean;
import com.dorveto.ui.adapter.BuyWLAdapter;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.List;

/**
 * 文件描述: 列表请求回调
 */
class ShellListCallback extends BaseDataCallback<List<BuyWLListBean>> {
    /** 拥有该回调的Activity */
    final NowShellMJAcitivity activity;
    /**
     * 是否为下拉刷新回调
     * TRUE  下拉
     * FALSE 加载更多
     */
    final boolean clearOnBind;
    /**
     * 需要执行数据操作的列表
     */
    final List list;
    /** 需要执行操作的Recycleview */
    final DorveToRecycleView recyclerView;

    ShellListCallback(NowShellMJAcitivity owner, BaseActivity context, String url, boolean showLoading,
            boolean clearOnBind, List list, DorveToRecycleView rv) {
        super(context, url, showLoading);
        this.activity = owner;
        this.clearOnBind = clearOnBind;
        this.list = list;
        this.recyclerView = rv;
    }

    @Override
    public void onErrorStatus(int errStatus) {
    }

    @Override
    public void onBindData(List<BuyWLListBean> data) {
        // Refresh replaces the list and load-more appends to it. A null page leaves the list as it
        // is.
        if (this.clearOnBind) {
            list.clear();
        }
        if (data != null) {
            list.addAll(data);
        }
        // The adapter is built on the first page; after that, setItems gets the accumulated list.
        if (
                activity.adapter== null) {
            activity.adapter = new BuyWLAdapter(activity, list);
            activity.recycleView.setAdapter(activity.adapter);
        } else {
            activity.adapter.setItems(list);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailture(Throwable e) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (!this.clearOnBind) {
            activity.pageIndex--;
        }
        // Failure and completion make the same two calls on the recycler view, so they run
        // whichever way the request ends.
        this.recyclerView.refreshComplete();
        this.recyclerView.loadingComplete();
    }

    @Override
    public void onLoadingCompleted() {
        this.recyclerView.refreshComplete();
        this.recyclerView.loadingComplete();
    }
}
