/*
 * Binds a page of book-library results into the activity's bookLibsList and stops both spinners
 * when the request finishes or fails. The refresh flag picks between replacing the list and
 * appending to it. On a failed load-more it also adjusts pageNum.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.BooklibsJHListBean;

import java.util.List;

class DorveToBookLibsListCallback extends BaseDataCallback<List<BooklibsJHListBean>> {
    final DorveToBookLibsActivity libsActivity;
    final boolean refresh;

    DorveToBookLibsListCallback(DorveToBookLibsActivity libsActivity, BaseActivity activity, String url, boolean showLoading, boolean refresh) {
        super(activity, url, showLoading);
        this.libsActivity = libsActivity;
        this.refresh = refresh;
    }

    @Override
    public void onBindData(List<BooklibsJHListBean> data) {
        if (this.refresh) {
            libsActivity.bookLibsList.clear();
        }
        if (data != null) {
            libsActivity.bookLibsList.addAll(data);
        }
        if (data != null) {
            // Writes a marker to standard output whenever a non-null page arrives, after the list
            // has already been updated.
            System.out.print("---------");
        }
    }

    /**
     * An error status changes nothing here: pageNum is not rolled back, and this method stops
     * neither spinner.
     */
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
