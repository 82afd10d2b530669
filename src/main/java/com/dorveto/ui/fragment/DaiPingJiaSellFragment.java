/*
 * Shows a paged list of BuyWLListBean rows through ReviewAdapter, while
 * BookHaveSellActivity.loadSellList fetches into dataList and the list view. Pull-to-refresh
 * resets page to 1 and passes true; load-more increases page and passes false. Each resume makes
 * the same page-1 request as onRefresh.
 */
package com.dorveto.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quavilio.six.base.BaseFragment;

import com.dorveto.R;
import com.dorveto.model.bean.BuyWLListBean;
import com.dorveto.ui.activity.BookHaveSellActivity;
import com.dorveto.ui.adapter.ReviewAdapter;
import com.dorveto.ui.listener.LoadMoreListener;
import com.dorveto.ui.listener.RefreshListener;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

public class DaiPingJiaSellFragment extends BaseFragment implements LoadMoreListener, RefreshListener {
    private DorveToRecycleView recyclerView;
    public int pageSize = 10;
    /**
     * Starts at 1 and is reset to 1 by every resume and refresh.
     */
    public int page = 1;
    private BookHaveSellActivity activity;
    /**
     * The same list object goes to ReviewAdapter and to every loadSellList call.
     */
    public List<BuyWLListBean> dataList = new ArrayList<>();


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dai_ping_jia_sell, container, false);
    }

    @Override
    protected void getArgumentsData(Bundle bundle) {

    }

    @Override
    protected void setWidgetState() {

    }

    @Override
    protected void initWidget() {
        // The cast ties this fragment to BookHaveSellActivity; any other host throws here.
        activity = (BookHaveSellActivity) getActivity();
        recyclerView = (DorveToRecycleView) view.findViewById(R.id.dai_ping_jia_sell_recycler_view);
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        ReviewAdapter adapter = new ReviewAdapter(getActivity(), dataList, userId);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnItemClick(new PendingReviewSellClickListener(this));
        recyclerView.setLoadingEnable(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setRefreshEnable(true);
        recyclerView.setRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1.
        page = 1;
        // The same call as onRefresh, written out inline.
        activity.loadSellList(true, 3, page, pageSize, dataList, recyclerView);
    }

    @Override
    public void onLoading() {
        // Increased before the request, so the first load-more after a refresh asks for page 2.
        page++;
        activity.loadSellList(false, 3, page, pageSize, dataList, recyclerView);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // true marks a refresh; 3 and the list view are passed unchanged on every call.
        activity.loadSellList(true, 3, page, pageSize, dataList, recyclerView);
    }
}
