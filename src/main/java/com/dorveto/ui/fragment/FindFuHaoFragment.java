/*
 * Shows a wealth ranking list through WealthRankAdapter, with refresh and load-more both off. The
 * only request is getWealthList with a size of "20", sent from onResume on each resume after the
 * first. WealthListCallback gets the response with one flag derived from the isFirstDorvetoList
 * preference and one for the refresh.
 */
package com.dorveto.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quavilio.six.base.BaseFragment;
import quavilio.six.util.PreferenceUtils;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.BaseUserBean;
import com.dorveto.ui.adapter.WealthRankAdapter;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

public class FindFuHaoFragment extends BaseFragment {
    private DorveToRecycleView recyclerView;
    WealthRankAdapter adapter;
    public int pageSize = 10;
    public int page = 1;
    /**
     * The count actually sent to getWealthList.
     */
    private String pageSizeText = "20";
    List<BaseUserBean> userList = new ArrayList<>();
    /**
     * Overwritten in initData from the isFirstDorvetoList preference, which defaults to true when
     * unset.
     */
    private boolean isFirstLoad = true;
    private boolean isFirstResume = true;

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
        isFirstLoad = PreferenceUtils.getPreference("isFirstDorvetoList", true);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new WealthRankAdapter(getActivity(), userList);
        recyclerView.setAdapter(adapter);
        // No gestures trigger loads here; only onResume does.
        recyclerView.setRefreshEnable(false);
        recyclerView.setLoadingEnable(false);
        recyclerView.setOnItemClick(new WealthClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped, so no request is made until the fragment resumes a second
        // time.
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            // Every later resume reloads with isRefresh true.
            loadData(true);
        }
    }

    private void loadData(boolean isRefresh) {
        ApiService service = ApiClientFactory.createService(ApiService.class);
        // The callback receives !isFirstLoad, so while the preference is true or unset it gets
        // false.
        ApiClientFactory.subscribe(service.getWealthList(pageSizeText),
                new WealthListCallback(this, this, "", !isFirstLoad, isRefresh));
    }

}
