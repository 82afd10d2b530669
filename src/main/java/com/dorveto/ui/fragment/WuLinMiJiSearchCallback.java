/*
 * Binds a SearchWLListBean search response into WuLinMiJiSearchFragment as two lists. Services go
 * in a one-column list on recyclerView through XuMeiServiceListAdapter. Users go in a one-row
 * horizontal list on resultRecyclerView, with refresh and load-more turned off. Each response
 * builds new adapters instead of updating the old ones. Only the user list gets an item-click
 * listener here.
 */
package com.dorveto.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import quavilio.six.base.BaseFragment;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.SearchWLListBean;
import com.dorveto.ui.adapter.XuMeiServiceListAdapter;
import com.dorveto.ui.adapter.UserListAdapter;

import java.util.ArrayList;

class WuLinMiJiSearchCallback extends BaseDataCallback<SearchWLListBean> {
    final WuLinMiJiSearchFragment fragment;

    WuLinMiJiSearchCallback(WuLinMiJiSearchFragment fragment, BaseFragment baseFragment, String tag, boolean isShowLoading) {
        super(baseFragment, tag, isShowLoading);
        this.fragment = fragment;
    }

    @Override
    public void onBindData(SearchWLListBean data) {
        if (data != null) {
            fragment.resultLayout.setVisibility(View.VISIBLE);
            fragment.titleView.setVisibility(View.GONE);

            GridLayoutManager layoutManager = new GridLayoutManager(fragment.getActivity(), 1);
            fragment.recyclerView.setLayoutManager(layoutManager);
            // An empty list replaces a null one so the adapter never gets null, and the result
            // panel still shows.
            if (data.getSearch() == null) {
                data.setSearch(new ArrayList<>());
            }
            fragment.serviceAdapter = new XuMeiServiceListAdapter(fragment.getActivity(), data.getSearch());
            fragment.recyclerView.setAdapter(fragment.serviceAdapter);

            GridLayoutManager userManager = new GridLayoutManager(fragment.getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
            fragment.resultRecyclerView.setLayoutManager(userManager);
            fragment.resultRecyclerView.setRefreshEnable(false);
            fragment.resultRecyclerView.setLoadingEnable(false);

            // With no users, resultRecyclerView keeps its earlier adapter and listener.
            if (data.getUser() != null) {
                fragment.resultAdapter = new UserListAdapter(fragment.getActivity(), data.getUser());
                fragment.resultRecyclerView.setAdapter(fragment.resultAdapter);
                fragment.resultRecyclerView.setOnItemClick(new WuLinMiJiUserClickListener(this, data));
            }
        }
    }

    @Override
    public void onLoadingCompleted() {
        // Refreshes the adapter built in onBindData, so an earlier non-null response must already
        // have set serviceAdapter.
        fragment.serviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorStatus(int status) {

    }

    @Override
    public void onFailture(Throwable throwable) {

    }
}
