/*
 * Shows search results in CangJingGeSearchFragment. For a non-null SearchVideoListBean it swaps
 * the title for the result layout and builds a fresh BookLibsAdapter for the video matches. When
 * users are present it also builds a UserListAdapter with a SearchUserClickListener.
 * onLoadingCompleted then notifies the search adapter. Each result recreates these adapters,
 * replacing the ones from earlier searches.
 */
package com.dorveto.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import quavilio.six.base.BaseFragment;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.SearchVideoListBean;
import com.dorveto.ui.adapter.BookLibsAdapter;
import com.dorveto.ui.adapter.UserListAdapter;

import java.util.ArrayList;

/**
 * Search result callback
 */
class SearchResultCallback extends BaseDataCallback<SearchVideoListBean> {
    final CangJingGeSearchFragment owner;

    SearchResultCallback(CangJingGeSearchFragment fragment, BaseFragment baseFragment, String tag, boolean showLoading) {
        super(baseFragment, tag, showLoading);
        this.owner = fragment;
    }

    @Override
    public void onErrorStatus(int errCode) {
    }

    @Override
    public void onBindData(SearchVideoListBean searchBean) {
        if (null != searchBean) {
            owner.resultLayout.setVisibility(View.VISIBLE);
            owner.titleView.setVisibility(View.GONE);

            // Setup book libs adapter
            GridLayoutManager searchLayoutManager = new GridLayoutManager(owner.getActivity(), 1);
            owner.searchRecycler.setLayoutManager(searchLayoutManager);
            // A null search list is replaced with an empty one, so the adapter always gets a list
            // and shows no rows for it.
            if (null == searchBean.getSearch()) {
                searchBean.setSearch(new ArrayList<>());
            }
            owner.searchAdapter = new BookLibsAdapter(owner.getActivity(), searchBean.getSearch());
            owner.searchRecycler.setAdapter(owner.searchAdapter);

            // Setup user list adapter
            GridLayoutManager userLayoutManager = new GridLayoutManager(owner.getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
            owner.userRecycler.setLayoutManager(userLayoutManager);
            // Pull-to-refresh and load-more are switched off for the user strip, which shows only
            // the users from this result.
            owner.userRecycler.setRefreshEnable(false);
            owner.userRecycler.setLoadingEnable(false);
            // When there are no users, the user recycler keeps whatever adapter and click listener
            // it already had.
            if (null != searchBean.getUser()) {
                owner.userListAdapter = new UserListAdapter(owner.getActivity(), searchBean.getUser());
                owner.userRecycler.setAdapter(owner.userListAdapter);
                owner.userRecycler.setOnItemClick(new SearchUserClickListener(this, searchBean));
            }
        }
    }

    @Override
    public void onFailture(Throwable error) {
    }

    @Override
    public void onLoadingCompleted() {
        // searchAdapter is the one set by onBindData; a null result leaves the earlier adapter in
        // place, and that one is notified.
        owner.searchAdapter.notifyDataSetChanged();
    }
}
