/*
 * Shows a paged vertical list of BuyWLListBean items inside a BookHaveBuyActivity, which performs
 * each load through loadBuyList. The fragment keeps only paging state and passes the shared list
 * and its recycler view to every call. The second argument is always 4. initWidget must run before
 * initData and onResume, because both use the activity and recyclerView it sets.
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

public class YiWanChengFragment  extends BaseFragment implements LoadMoreListener, RefreshListener {

    private BookHaveBuyActivity activity;
    private DorveToRecycleView recyclerView;

    /**
     * Ten items are requested per page. page is 1-based.
     */
    public int pageSize = 10;
    public int page = 1;
    /**
     * The same list instance goes to ReviewAdapter and to every loadBuyList call.
     */
    public List<BuyWLListBean> list = new ArrayList<>();

    public YiWanChengFragment() {
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // Inflating with a null parent means the layout_* attributes on the layout's root are not
        // applied against a container.
        View view = inflater.inflate(R.layout.fragment_yi_wan_cheng, null);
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
        // The host must be BookHaveBuyActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (BookHaveBuyActivity) getActivity();
        recyclerView = (DorveToRecycleView) view.findViewById(R.id.yi_wan_cheng_recycler_view);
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
        recyclerView.setOnItemClick(new CompletedClickListener(this));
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
        activity.loadBuyList(true, 4, page, pageSize, list, recyclerView);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This override only calls super.
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onLoading() {
        // The field is advanced before the request, so from page 2 the next call asks for page 3.
        page += 1;
        // Load-more passes false as the first argument, so the page is appended.
        activity.loadBuyList(false, 4, page, pageSize, list, recyclerView);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Refresh matches a resume: page 1 with true.
        activity.loadBuyList(true, 4, page, pageSize, list, recyclerView);
    }

}
