/*
 * Loads a page of photo comments into XiangCeDetailsActivity. A refresh clears the list first,
 * then non-null data is appended. Completion and failure both stop the list's refresh and
 * load-more indicators.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.PhotoCommentBean;

import java.util.List;

class XiangCeCommentListCallback extends BaseDataCallback<List<PhotoCommentBean>> {
    XiangCeCommentListCallback(XiangCeDetailsActivity act, BaseActivity base, String url, boolean showLd, boolean b) {
        super(base, url, showLd);
        activity = act;
        refresh = b;
    }

    final XiangCeDetailsActivity activity;
    final boolean refresh;

    @Override
    public void onLoadingCompleted() {
        activity.recyclerView.refreshComplete();
        activity.recyclerView.loadingComplete();
    }

    @Override
    public void onBindData(List<PhotoCommentBean> data) {
        // Clearing happens before the null check, so a refresh with a null reply leaves the list
        // empty.
        if (refresh)activity.comments.clear();
        if(data != null)activity.comments.addAll(data);
    }

    @Override
    public void onErrorStatus(int status) {
    }

    @Override
    public void onFailture(Throwable throwable) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (!this.refresh) {
            activity.pageIndex--;
        }
        activity.recyclerView.refreshComplete();
        activity.recyclerView.loadingComplete();
    }
}
