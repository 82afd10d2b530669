/*
 * Shows a weekly live ranking for the current host in a vertical list with refresh and load-more
 * turned off. initData links RankAdapter to rankList and calls loadRankList once. That call
 * requests getLiveWeekly with page size "20" and the host id from CurLiveInfo. WeakRankCallback
 * handles the reply, and WeakRankClickListener handles taps.
 */
package com.dorveto.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quavilio.six.base.BaseFragment;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.RankBean;
import com.dorveto.ui.adapter.RankAdapter;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

import lannerix.model.CurLiveInfo;

public class WeakRankFragment extends BaseFragment {

    private DorveToRecycleView recyclerView;

    RankAdapter adapter;

    /**
     * The adapter and the callback share this one list instance.
     */
    List<RankBean> rankList = new ArrayList<>();

    /**
     * The page size is sent as a string. Only one request is made, for up to 20 entries, because
     * load-more is disabled.
     */
    private String pageSize = "20";

    public WeakRankFragment() {
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recycleview_no_swipe, container, false);
        return view;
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
        // activity here is the field inherited from BaseFragment, not a getActivity() call.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new RankAdapter(activity, rankList);
        recyclerView.setRefreshEnable(false);
        recyclerView.setLoadingEnable(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnItemClick(new WeakRankClickListener(this));
        // The list loads only once, from initData; there is no reload on resume.
        loadRankList();
    }


    public void loadRankList() {

        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).getLiveWeekly(pageSize, CurLiveInfo.getHostID()), new WeakRankCallback(this, this, "", false));
    }

}
