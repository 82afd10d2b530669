/*
 * Binds a SearchLiveListBean search response into JiangHuSearchFragment as two lists: a one-column
 * vertical list of live results on recyclerView, and a one-row horizontal user list on
 * userRecyclerView with refresh and load-more turned off. Each response builds new adapters and
 * click listeners instead of updating the old ones. The user listener keeps the whole response so
 * it can look users up by tapped position later. The other three hooks have empty bodies.
 */
package com.dorveto.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import quavilio.six.base.BaseFragment;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.SearchLiveListBean;
import com.dorveto.ui.adapter.LiveListAdapter;
import com.dorveto.ui.adapter.UserListAdapter;

import java.util.ArrayList;

class JiangHuSearchCallback extends BaseDataCallback<SearchLiveListBean> {
    final JiangHuSearchFragment fragment;

    JiangHuSearchCallback(JiangHuSearchFragment fragment, BaseFragment baseFragment, String tag, boolean isShowLoading) {
        super(baseFragment, tag, isShowLoading);
        this.fragment = fragment;
    }

    @Override
    public void onBindData(SearchLiveListBean data) {
        // A null response leaves the fragment's views exactly as they were.
        if (null != data) {
            fragment.resultLayout.setVisibility(View.VISIBLE);
            fragment.titleText.setVisibility(View.GONE);
            GridLayoutManager gridManager = new GridLayoutManager(fragment.getActivity(), 1);
            fragment.recyclerView.setLayoutManager(gridManager);
            // An empty list replaces a null one so LiveListAdapter never gets null; a response
            // with no live results still shows the result panel, with an empty list.
            if (data.getSearch() == null) {
                data.setSearch(new ArrayList<>());
            }
            fragment.userAdapter = new LiveListAdapter(fragment.getActivity(), data.getSearch());
            fragment.recyclerView.setAdapter(fragment.userAdapter);
            fragment.recyclerView.setOnItemClick(new JiangHuLiveItemListener(this));

            GridLayoutManager userGrid = new GridLayoutManager(fragment.getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
            fragment.userRecyclerView.setLayoutManager(userGrid);
            fragment.userRecyclerView.setRefreshEnable(false);
            fragment.userRecyclerView.setLoadingEnable(false);
            // Without a user list, userRecyclerView keeps whatever adapter and listener it had
            // before.
            if (data.getUser() != null) {
                fragment.tagAdapter = new UserListAdapter(fragment.getActivity(), data.getUser());
                fragment.userRecyclerView.setAdapter(fragment.tagAdapter);
                fragment.userRecyclerView.setOnItemClick(new JiangHuUserClickListener(this, data));

            }
        }
    }

    @Override
    public void onLoadingCompleted() {

    }

    @Override
    public void onErrorStatus(int status) {

    }

    @Override
    public void onFailture(Throwable throwable) {

    }
}
