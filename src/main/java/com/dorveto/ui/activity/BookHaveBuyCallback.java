/*
 * Fills the purchased-items list passed in at construction from a paged reply. A refresh clears
 * the list first, while a further page is appended. On completion or failure, both the
 * pull-refresh and the load-more indicators of the given list view are stopped.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.BuyWLListBean;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.List;

class BookHaveBuyCallback extends BaseDataCallback<List<BuyWLListBean>> {
    BookHaveBuyCallback(BookHaveBuyActivity act, BaseActivity base, String url, boolean showLd, boolean b, List lst, DorveToRecycleView view) {
        super(base, url, showLd);
        activity = act;
        refresh = b;
        list = lst;
        recycleView = view;
    }

    final BookHaveBuyActivity activity;
    final boolean refresh;
    final List list;
    final DorveToRecycleView recycleView;

    @Override
    public void onLoadingCompleted() {
        recycleView.refreshComplete();
        recycleView.loadingComplete();
    }

    @Override
    public void onBindData(List<BuyWLListBean> data) {
        // A refresh with a null reply leaves the list empty. A load-more with a null reply adds
        // nothing and keeps the earlier pages.
        if (refresh)list.clear();
        if(data != null)list.addAll(data);
    }

    @Override
    public void onErrorStatus(int status) {
    }

    @Override
    public void onFailture(Throwable throwable) {
        recycleView.refreshComplete();
        recycleView.loadingComplete();
    }
}
