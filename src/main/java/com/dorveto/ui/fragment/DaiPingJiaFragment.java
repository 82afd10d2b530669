/*
 * Shows a paged list of BuyWLListBean rows through ReviewAdapter, while the host
 * BookHaveBuyActivity does the loading. The fragment keeps the page counter and dataList and
 * passes both, with the list view, to loadBuyList. A refresh asks for page 1 with true as the
 * first argument, and a load-more increases page and passes false. It also reloads from page 1
 * whenever it is shown again after being hidden.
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
import com.dorveto.ui.activity.BookHaveBuyActivity;
import com.dorveto.ui.adapter.ReviewAdapter;
import com.dorveto.ui.listener.LoadMoreListener;
import com.dorveto.ui.listener.RefreshListener;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

public class DaiPingJiaFragment extends BaseFragment implements LoadMoreListener, RefreshListener {
    private DorveToRecycleView recyclerView;
    /**
     * Sent with every request, so each load-more asks for the next page of this size.
     */
    public int pageSize = 10;
    public int page = 1;
    private BookHaveBuyActivity activity;
    /**
     * The same list object goes to ReviewAdapter and to every loadBuyList call.
     */
    public List<BuyWLListBean> dataList = new ArrayList<>();


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dai_ping_jia, container, false);
    }

    @Override
    protected void getArgumentsData(Bundle bundle) {

    }

    @Override
    protected void setWidgetState() {

    }

    @Override
    protected void initWidget() {
        // The cast ties this fragment to BookHaveBuyActivity; any other host throws here.
        activity = (BookHaveBuyActivity) getActivity();
        recyclerView = (DorveToRecycleView) view.findViewById(R.id.dai_ping_jia_recycler_view);
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        ReviewAdapter adapter = new ReviewAdapter(getActivity(), dataList, userId);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnItemClick(new PendingReviewClickListener(this));
        recyclerView.setLoadingEnable(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setRefreshEnable(true);
        recyclerView.setRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1 through onRefresh.
        onRefresh();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to shown reloads; hiding does nothing.
        if (!hidden) {
            onRefresh();
        }
    }


    @Override
    public void onLoading() {
        // Increased before the request: after a refresh page is 1, and two load-mores ask for
        // pages 2 and then 3.
        page++;
        activity.loadBuyList(false, 3, page, pageSize, dataList, recyclerView);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // true marks a refresh; 3 and the list view are passed unchanged on every call.
        activity.loadBuyList(true, 3, page, pageSize, dataList, recyclerView);
    }
}
