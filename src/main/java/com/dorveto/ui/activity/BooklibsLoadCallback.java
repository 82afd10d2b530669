/*
 * Feeds one page of book-library results into DorveToBookLibsActivity's shared bookLibsList and
 * stops the list's refresh and load-more spinners when the request ends. The refresh flag picks
 * between replacing the list and appending to it. The same flag decides whether a failure rolls
 * back the activity's pageNum, so a failed pull-to-refresh never changes the page counter.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.BooklibsJHListBean;

import java.util.List;

class BooklibsLoadCallback extends BaseDataCallback<List<BooklibsJHListBean>> {
    final DorveToBookLibsActivity libsActivity;
    final boolean refresh;

    BooklibsLoadCallback(DorveToBookLibsActivity libsActivity, BaseActivity activity, String url, boolean showLoading, boolean refresh) {
        super(activity, url, showLoading);
        this.libsActivity = libsActivity;
        this.refresh = refresh;
    }

    @Override
    public void onBindData(List<BooklibsJHListBean> data) {
        // A refresh clears the list even when data is null, which leaves it empty. Nothing in this
        // callback notifies the adapter.
        if (this.refresh) {
            libsActivity.bookLibsList.clear();
        }
        if (data != null) {
            libsActivity.bookLibsList.addAll(data);
        }
    }

    @Override
    public void onErrorStatus(int status) {
    }

    @Override
    public void onFailture(Throwable e) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (!this.refresh) {
            libsActivity.pageNum--;
        }
        libsActivity.recycleView.refreshComplete();
        libsActivity.recycleView.loadingComplete();
    }

    @Override
    public void onLoadingCompleted() {
        libsActivity.recycleView.refreshComplete();
        libsActivity.recycleView.loadingComplete();
    }
}
