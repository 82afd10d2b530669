/*
 * Shows a paged vertical list of BuyWLListBean items inside a BookHaveSellActivity, which performs
 * each load through loadSellList. The fragment only keeps paging state and passes the shared
 * buyList and its recycler view to every call. The first argument is true for a load from page 1
 * and false for load-more, and the second argument is always 1. initWidget must run before
 * initData and onResume, because both use the activity and recyclerView fields it sets.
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

public class ShenHeZhongSellFragment extends BaseFragment implements LoadMoreListener, RefreshListener {

    private BookHaveSellActivity activity;
    public DorveToRecycleView recyclerView;

    /**
     * Ten items are requested per page. page is 1-based and is raised before each load-more
     * request, so the first load-more asks for page 2.
     */
    public int pageSize = 10;
    public int page = 1;
    /**
     * The same list instance goes to ReviewAdapter and to every loadSellList call, so whatever the
     * loader puts into it is what the adapter displays.
     */
    public List<BuyWLListBean> buyList = new ArrayList<>();

    public ShenHeZhongSellFragment() {
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shen_he_zhong_sell, container, false);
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
        // The host must be BookHaveSellActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (BookHaveSellActivity) getActivity();
        recyclerView = (DorveToRecycleView) view.findViewById(R.id.shen_he_zhong_sell_recycler_view);
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // userId is inherited from BaseFragment and is given to the adapter with the list.
        ReviewAdapter adapter = new ReviewAdapter(getActivity(), buyList, userId);
        recyclerView.setAdapter(adapter);
        // Both load-more and pull-to-refresh report to this fragment, through onLoading and
        // onRefresh.
        recyclerView.setOnItemClick(new ShenHeZhongSellClickListener(this));
        recyclerView.setLoadingEnable(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setRefreshEnable(true);
        recyclerView.setRefreshListener(this);

    }
    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads with true as the first argument and restarts at page 1, so the
        // list is rebuilt from the first page.
        page = 1;
        activity.loadSellList(true,1,page,pageSize,buyList,recyclerView);
    }
    @Override
    public void onLoading() {
        // The field is advanced before the request is issued. Starting from page 3, this asks for
        // page 4 with false and the same list.
        page += 1;
        activity.loadSellList(false,1,page,pageSize,buyList,recyclerView);
    }

    @Override
    public void onRefresh() {
        // Refresh does the same as a resume: it resets to page 1 and calls with true.
        page = 1;
        activity.loadSellList(true,1,page,pageSize,buyList,recyclerView);
    }
}
