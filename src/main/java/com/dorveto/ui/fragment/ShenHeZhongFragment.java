/*
 * Shows the bought-items list for status 1 as a vertical list with pull-to-refresh and load-more.
 * The host activity's loadBuyList does the loading. It receives a refresh flag, the status, the
 * page, the page size, this fragment's items list and its recycler view. The adapter is built over
 * that same items list. Resume and refresh restart at page 1, and load-more asks for the next
 * page.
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

/**
 * 已购列表 审核中（状态 1）
 */

public class ShenHeZhongFragment extends BaseFragment implements LoadMoreListener, RefreshListener {

    /**
     * Public, like the paging fields and items, so other code can reach them directly.
     */
    public DorveToRecycleView recyclerView;

    private BookHaveBuyActivity activity;

    public int pageSize = 10;
    public int page = 1;

    public List<BuyWLListBean> items = new ArrayList<BuyWLListBean>();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shen_he_zhong, container, false);
    }

    @Override
    protected void getArgumentsData(Bundle savedInstanceState) {
    }

    @Override
    protected void setWidgetState() {

    }

    @Override
    protected void initWidget() {
        // The host must be BookHaveBuyActivity, or this cast throws ClassCastException.
        activity = (BookHaveBuyActivity) getActivity();

        recyclerView = (DorveToRecycleView) view.findViewById(R.id.shen_he_zhong_recycler_view);

    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // The adapter is constructed with the same items list that is handed to loadBuyList.
        ReviewAdapter adapter = new ReviewAdapter(getActivity(), items, userId);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnItemClick(new ShenHeZhongClickListener(this));

        // Load-more and refresh call back into onLoading and onRefresh on this fragment.
        recyclerView.setLoadingEnable(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setRefreshEnable(true);
        recyclerView.setRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads status 1 with the refresh flag on every resume, restarting at page 1.
        page = 1;
        activity.loadBuyList(true, 1, page, pageSize, items, recyclerView);
    }

    @Override
    public void onLoading() {
        // Raised before the request; for example, after the page 1 load the first load-more asks
        // for page 2.
        page++;
        activity.loadBuyList(false, 1, page, pageSize, items, recyclerView);
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1 with the refresh flag on, the same request that onResume sends.
        page = 1;
        activity.loadBuyList(true, 1, page, pageSize, items, recyclerView);
    }


}
