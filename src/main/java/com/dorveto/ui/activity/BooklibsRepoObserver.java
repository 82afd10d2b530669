/*
 * Observes a book-library list request and only ends the list's load-more spinner, both when the
 * stream completes and when it fails.
 */
package com.dorveto.ui.activity;

import com.dorveto.model.bean.BooklibsJHListBean;
import com.dorveto.model.bean.Repo;

import rx.Observer;

import java.util.List;

class BooklibsRepoObserver implements Observer<Repo<List<BooklibsJHListBean>>> {
    final DorveToBookLibsActivity libsActivity;

    BooklibsRepoObserver(DorveToBookLibsActivity libsActivity) {
        this.libsActivity = libsActivity;
    }

    @Override
    public void onCompleted() {
        // Only loadingComplete is called, so this observer never stops a pull-to-refresh spinner.
        libsActivity.recycleView.loadingComplete();
    }

    @Override
    public void onError(Throwable e) {
        libsActivity.recycleView.loadingComplete();
    }

    @Override
    public void onNext(Repo<List<BooklibsJHListBean>> repo) {
        if (!repo.isSuccess()) {
            return;
        }
    }
}
