/*
 * Shows a paged list of ServiceListBean entries in a vertical list with pull-to-refresh and
 * load-more. Every load goes through loadServices. It requests getServiceList for the city stored
 * under the "provence" preference (empty string by default), with "1", the page and pageSize 10.
 * ServiceListCallback gets the reply along with a clear flag. initData loads page 1 with clear
 * false, onLoading moves to the next page with clear false, and onRefresh resets to page 1 with
 * clear true.
 */
package com.dorveto.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quavilio.six.base.BaseFragment;
import quavilio.six.util.PreferenceUtils;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.ServiceListBean;
import com.dorveto.ui.adapter.XuMeiServiceListAdapter;
import com.dorveto.ui.listener.LoadMoreListener;
import com.dorveto.ui.listener.RefreshListener;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

public class XuMeiFragment extends BaseFragment implements LoadMoreListener, RefreshListener {

    DorveToRecycleView recyclerView;
    private XuMeiServiceListAdapter adapter;

    /**
     * Ten items are requested per page. page is 1-based.
     */
    public int pageSize = 10;
    public int page = 1;

    /**
     * The value is read from the isFirstDorvetoBook preference in initData, defaulting to true.
     * Its negation goes to every ServiceListCallback.
     */
    private Boolean firstDorvetoBook = true;
    /**
     * The adapter displays this one list instance.
     */
    List<ServiceListBean> services = new ArrayList<>();

    public XuMeiFragment() {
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
        firstDorvetoBook = PreferenceUtils.getPreference("isFirstDorvetoBook", true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        Log.e("DORVETO","xumei_recycler_view========"+recyclerView);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new XuMeiServiceListAdapter(getActivity(), services);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingEnable(true);
        recyclerView.setRefreshListener(this);
        recyclerView.setLoadingListener(this);
        recyclerView.setRefreshEnable(true);
        recyclerView.setOnItemClick(new ServiceClickListener(this));
        // The first load runs from initData rather than onResume, so it happens once per view
        // setup.
        loadServices(false,PreferenceUtils.getPreference("provence",""),page);






    }

    /**
     * The parameter page shadows the field. All callers here pass the field's current value.
     */
    public void loadServices(boolean clear, String city, int page) {

        // page and pageSize go as ints, while the second argument is the string "1".
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).getServiceList(city, "1", page, pageSize), new ServiceListCallback(this, this, "", !firstDorvetoBook, clear));

    }

    @Override
    public void onLoading() {
        // The field is advanced before the request, so from page 1 the next call asks for page 2.
        page += 1;
        loadServices(false, PreferenceUtils.getPreference("provence", ""), page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Only refresh passes clear true.
        loadServices(true, PreferenceUtils.getPreference("provence", ""), page);
    }

}
