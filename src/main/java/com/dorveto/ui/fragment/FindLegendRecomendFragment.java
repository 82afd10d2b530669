/*
 * Shows the legend recommendation list with LiveFindAdapter over dataList, with pull-to-refresh
 * and load-more enabled and both routed back to this fragment. Refresh resets pageNum to 1 and
 * load-more advances it by one, and each then calls loadData. loadData requests that page of
 * findUsers with pageSize 10 and hands the reply to LegendListCallback, with isFirst true for a
 * refresh and false for a further page. Any resume after the first acts as a refresh.
 */
package com.dorveto.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quavilio.six.base.BaseFragment;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.FindUserBean;
import com.dorveto.ui.adapter.LiveFindAdapter;
import com.dorveto.ui.listener.LoadMoreListener;
import com.dorveto.ui.listener.RefreshListener;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 找传奇推荐
 */
public class FindLegendRecomendFragment extends BaseFragment implements LoadMoreListener, RefreshListener {

    DorveToRecycleView recycleView;
    private LiveFindAdapter adapter;

    public int pageSize = 10;// 每页显示多少条
    // 从1计算，在滚动时+1
    public int pageNum = 1;
    private boolean firstResume = true;

    /**
     * 每页的数据
     */
    List<FindUserBean> dataList = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.layout_recycleview_no_swipe, viewGroup,false);
    }


    @Override
    protected void getArgumentsData(Bundle bundle) {

    }

    @Override
    protected void setWidgetState() {

    }

    @Override
    protected void initWidget() {
        recycleView = (DorveToRecycleView) view.findViewById(R.id.recycle_view);
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycleView.setLayoutManager(layoutManager);

        adapter = new LiveFindAdapter(getActivity(), dataList);
        recycleView.setAdapter(adapter);

        recycleView.setRefreshEnable(true);
        recycleView.setLoadingEnable(true);
        recycleView.setRefreshListener(this);
        recycleView.setLoadingListener(this);
        // Item taps are handled by LegendClickListener, which is given this fragment.
        recycleView.setOnItemClick(new LegendClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume only clears the flag. Later ones, such as the direct call from
        // DorveToLiveFindFragment.selectTab, restart from page 1.
        if (firstResume){
            firstResume = false;
        } else {
            onRefresh();
        }
    }


    private void loadData(final boolean isFirst) {
        // pageNum is read when the request is built, so callers must set it before calling. Type
        // "2" is the legend list ("1" is the court's).
        ApiClientFactory.subscribe(
                ApiClientFactory.createService(ApiService.class).findUsers("2", pageNum, pageSize),
                new LegendListCallback(this, this, "", false, isFirst));
    }


    @Override
    public void onLoading() {
        // pageNum advances before the request is built, so the first scroll to the end after a
        // refresh asks for page 2 of 10 items, where the refresh asked for page 1.
        pageNum++;
        loadData(false);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadData(true);
    }
}
