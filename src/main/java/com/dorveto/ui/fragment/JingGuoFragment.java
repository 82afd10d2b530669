/*
 * Lists services for the province saved under the "provence" preference, ten per page, with
 * pull-to-refresh and load-more. Each request reads that preference again, so a changed province
 * takes effect on the next refresh or page. The request passes the province, "0", the page and the
 * page size to getServiceList. Its result goes to JingGuoCallback along with this fragment and the
 * refresh flag. The adapter is built over serviceList.
 */
package com.dorveto.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import quavilio.six.base.BaseFragment;
import quavilio.six.util.PreferenceUtils;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.ServiceListBean;
import com.dorveto.ui.activity.DorveToBookActivity;
import com.dorveto.ui.adapter.ServiceListAdapter;
import com.dorveto.ui.listener.LoadMoreListener;
import com.dorveto.ui.listener.RefreshListener;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务列表，按保存的省份加载
 */

public class JingGuoFragment extends BaseFragment implements LoadMoreListener, RefreshListener {


    public int pageSize = 10;
    public int page = 1;
    DorveToRecycleView recyclerView;
    List<ServiceListBean> serviceList = new ArrayList<ServiceListBean>();
    private ServiceListAdapter serviceAdapter;
    /**
     * Boxed, but assigned from the preference in initData before loadServices first reads it.
     */
    private Boolean isFirstOpen = true;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_recycleview_no_swipe, container, false);
    }

    @Override
    protected void getArgumentsData(Bundle savedInstanceState) {
    }

    @Override
    protected void setWidgetState() {

    }

    @Override
    protected void initWidget() {

        // The cast requires the host activity to be DorveToBookActivity.
        TextView rightText = (TextView) ((DorveToBookActivity) getActivity()).findViewById(R.id.tv_provence);

        recyclerView = (DorveToRecycleView) view.findViewById(R.id.recycle_view);
    }

    @Override
    protected void initData() {
        // The saved "isFirstDorvetoBook" value is negated and passed to the callback with each
        // request.
        isFirstOpen = PreferenceUtils.getPreference("isFirstDorvetoBook", true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        serviceAdapter = new ServiceListAdapter(getActivity(), serviceList);
        recyclerView.setAdapter(serviceAdapter);

        recyclerView.setRefreshEnable(true);
        recyclerView.setRefreshListener(this);
        recyclerView.setLoadingEnable(true);
        recyclerView.setLoadingListener(this);

        recyclerView.setOnItemClick(new JingGuoClickListener(this));

        // The first load runs here with page 1 and the refresh flag off; onResume adds no reload.
        loadServices(false,PreferenceUtils.getPreference("provence", ""), page);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * The page parameter shadows the field, and callers pass the field's current value; pageSize
     * is always read from the field.
     */
    public void loadServices(boolean isRefresh,String city_str, int page) {
        ApiClientFactory.subscribe(
                ApiClientFactory.createService(ApiService.class).getServiceList(city_str, "0", page, pageSize),
                new JingGuoCallback(this, this, "", !isFirstOpen, isRefresh));
    }

    @Override
    public void onLoading() {
        // For example, after the initial page 1 load, the first load-more requests page 2.
        page++;
        loadServices(false,PreferenceUtils.getPreference("provence", ""), page);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 and is the only caller that passes true as the refresh flag.
        page = 1;
        loadServices(true,PreferenceUtils.getPreference("provence", ""), page);
    }
}
