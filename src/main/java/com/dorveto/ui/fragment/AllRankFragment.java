/*
 * Shows a one-shot vertical rank list for the current live host. initWidget finds the list view,
 * then initData wires a RankAdapter over rankList, turns off pull-to-refresh and load-more, sets
 * the item click handler and requests the data once. The response goes to AllRankCallback together
 * with this fragment.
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

public class AllRankFragment extends BaseFragment {
    private DorveToRecycleView recyclerView;
    /**
     * Backing list handed to RankAdapter in initData.
     */
    List<RankBean> rankList = new ArrayList<>();
    RankAdapter rankAdapter;
    /**
     * Sent as text because getLiveWhole takes the row count as a string: 20 rows per request.
     */
    private String pageSize = "20";

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recycleview_no_swipe,container,false);
        return  view;
    }

    @Override
    protected void getArgumentsData(Bundle bundle) {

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
        rankAdapter = new RankAdapter(activity,rankList);
        recyclerView.setRefreshEnable(false);
        recyclerView.setLoadingEnable(false);
        recyclerView.setAdapter(rankAdapter);
        recyclerView.setOnItemClick(new AllRankClickListener(this));
        // With refresh and paging off, nothing in this class requests the ranks again after this
        // call.
        loadRankData();
    }
    public void loadRankData(){
        ApiService service = ApiClientFactory.createService(ApiService.class);
        // The host id is read from static CurLiveInfo state at call time, so it has to be set
        // before this fragment loads.
        String hostId = CurLiveInfo.getHostID();
        ApiClientFactory.subscribe(service.getLiveWhole(pageSize,hostId),new AllRankCallback(this, this, "", false));
    }
}
