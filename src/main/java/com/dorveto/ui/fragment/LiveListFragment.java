/*
 * Shows a vertical list of live entries whose data is loaded by the parent fragment. Refresh and
 * load-more call the parent's loadLives with the page, the page size, a refresh flag, this
 * fragment's list and its recycler view. The adapter is built over that same list. initData loads
 * nothing. The first resume after creation is skipped, and each later resume triggers a refresh.
 */
package com.dorveto.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quavilio.six.base.BaseFragment;

import com.dorveto.R;
import com.dorveto.model.bean.LiveBaseBean;
import com.dorveto.ui.adapter.LiveListAdapter;
import com.dorveto.ui.listener.LoadMoreListener;
import com.dorveto.ui.listener.RefreshListener;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播列表，数据由父 Fragment 加载
 */

public class LiveListFragment extends BaseFragment implements LoadMoreListener, RefreshListener {

    private DorveToRecycleView recyclerView;

    public int pageSize = 10;
    public int page = 1;
    /**
     * Cleared by the first onResume, so only later resumes refresh.
     */
    private boolean firstResume = true;

    List<LiveBaseBean> liveList = new ArrayList<LiveBaseBean>();

    private LiveListAdapter liveAdapter;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_recycleview_no_swipe, container, false);
    }

    @Override
    protected void getArgumentsData(Bundle savedInstanceState) {
    }

    @Override
    protected void setWidgetState() {

    }

    @Override
    protected void initWidget() {
        recyclerView = (DorveToRecycleView) view.findViewById(R.id.recycle_view);
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // The adapter is constructed with liveList, the same list handed to loadLives.
        liveAdapter = new LiveListAdapter(getActivity(), liveList);
        recyclerView.setAdapter(liveAdapter);
        recyclerView.setOnItemClick(new LiveListClickListener(this));
        recyclerView.setRefreshEnable(true);
        recyclerView.setLoadingEnable(true);
        recyclerView.setRefreshListener(this);
        recyclerView.setLoadingListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // No request is sent on the first resume, so the list fills only after a refresh, a
        // load-more or a later resume.
        if (firstResume) {
            firstResume = false;
        } else {
            onRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onRefresh() {
        // The parent must be DorveToLiveHomeFragment, which loads into liveList and this recycler
        // view.
        page = 1;
        ((DorveToLiveHomeFragment) getParentFragment()).loadLives(page, pageSize, true, liveList, recyclerView);
    }

    @Override
    public void onLoading() {
        // Raised before the request; for example, after a refresh loads page 1 the first load-more
        // asks for page 2.
        page++;
        ((DorveToLiveHomeFragment) getParentFragment()).loadLives(page, pageSize, false, liveList, recyclerView);
    }


}
