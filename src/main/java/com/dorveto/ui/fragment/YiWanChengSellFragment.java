/*
 * Shows a paged vertical list of BuyWLListBean items inside a BookHaveSellActivity, which loads
 * each page through loadSellList. It matches ShenHeZhongSellFragment except that every call passes
 * 4 as the second argument instead of 1. Resume and refresh reset to page 1 with true, and
 * load-more advances the page with false. initWidget must run before initData and onResume,
 * because both use the activity and recyclerView it sets.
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

public class YiWanChengSellFragment extends BaseFragment implements LoadMoreListener, RefreshListener {

    private BookHaveSellActivity activity;
    private DorveToRecycleView recyclerView;

    /**
     * Ten items are requested per page. page is 1-based.
     */
    public int pageSize = 10;
    public int page = 1;
    /**
     * The same list instance goes to ReviewAdapter and to every loadSellList call.
     */
    public List<BuyWLListBean> list = new ArrayList<>();

    public YiWanChengSellFragment() {
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // Inflating with a null parent means the layout_* attributes on the layout's root are not
        // applied against a container.
        View view = inflater.inflate(R.layout.fragment_yi_wan_cheng_sell, null);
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
        recyclerView = (DorveToRecycleView) view.findViewById(R.id.yi_wan_cheng_sell_recycler_view);
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        ReviewAdapter adapter = new ReviewAdapter(getActivity(), list, userId);
        recyclerView.setAdapter(adapter);
        // Both load-more and pull-to-refresh report to this fragment, through onLoading and
        // onRefresh.
        recyclerView.setOnItemClick(new CompletedSellClickListener(this));
        recyclerView.setLoadingEnable(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setRefreshEnable(true);
        recyclerView.setRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads with true as the first argument and restarts at page 1.
        page = 1;
        activity.loadSellList(true, 4, page, pageSize, list, recyclerView);
    }

    @Override
    public void onLoading() {
        // The field is advanced before the request, so from page 1 the next call asks for page 2
        // with false.
        page += 1;
        activity.loadSellList(false, 4, page, pageSize, list, recyclerView);
    }

    @Override
    public void onRefresh() {
        // Refresh does the same as a resume.
        page = 1;
        activity.loadSellList(true, 4, page, pageSize, list, recyclerView);
    }

}
