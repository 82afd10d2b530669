/*
 * Shows a paged user list through LiveFindAdapter, with pull-to-refresh and load-more both on.
 * Both gestures go through loadData, which sends findUsers with the current page and size and
 * hands the response to CourtRecommendCallback along with the refresh flag. The first resume makes
 * no request; each later resume refreshes from page 1.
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
import com.dorveto.model.bean.FindUserBean;
import com.dorveto.ui.adapter.LiveFindAdapter;
import com.dorveto.ui.listener.LoadMoreListener;
import com.dorveto.ui.listener.RefreshListener;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

public class FindCourtRecomendFragment extends BaseFragment implements LoadMoreListener, RefreshListener {
    private LiveFindAdapter adapter;
    DorveToRecycleView recyclerView;
    public int pageSize = 10;
    public int page = 1;
    /**
     * Makes the first onResume skip loading, so resume-driven refreshes start from the second
     * resume.
     */
    private boolean isFirstResume = true;

    /**
     * Backing list passed to LiveFindAdapter in initData.
     */
    List<FindUserBean> userList = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_recycleview_no_swipe, container, false);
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
        adapter = new LiveFindAdapter(getActivity(), userList);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshEnable(true);
        recyclerView.setLoadingEnable(true);
        recyclerView.setRefreshListener(this);
        recyclerView.setLoadingListener(this);
        recyclerView.setOnItemClick(new CourtClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            onRefresh();
        }
    }

    private void loadData(boolean isRefresh) {
        ApiService service = ApiClientFactory.createService(ApiService.class);
        // "1" is a fixed first argument, and isRefresh reaches the callback unchanged.
        ApiClientFactory.subscribe(
                service.findUsers(
                        "1", page, pageSize
                ), new CourtRecommendCallback(this, this, "", false, isRefresh));
    }

    @Override
    public void onLoading() {
        // Increased before the request, e.g. from 1 to 2 on the first load-more after a refresh.
        page++;
        loadData(false);
    }

    @Override
    public void onRefresh() {
        // Resets paging so the refresh asks for the first page again.
        page = 1;
        loadData(true);
    }
}
