/*
 * Shows one fire-value ranking list with FireRankAdapter over userList, with pull-to-refresh and
 * load-more both turned off. Data is fetched only from onResume, and only after the first resume,
 * through getFireList with the fixed categoryId. HuoZhiListCallback gets the response along with
 * the isFirst flag and the negated stored flag. Item clicks go to HuoZhiClickListener.
 */
package com.dorveto.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quavilio.six.base.BaseFragment;
import quavilio.six.util.PreferenceUtils;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.BaseUserBean;
import com.dorveto.ui.adapter.FireRankAdapter;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 找火值主播列表
 */
public class FindHuoZhiFragment extends BaseFragment   {

    private DorveToRecycleView recycleView;
    FireRankAdapter adapter;


    public int pageSize = 10;// 每页显示多少条
    public int pageNum = 1;

    /**
     * Sent unchanged as the only argument of getFireList.
     */
    private String categoryId = "20";

    List<BaseUserBean> userList = new ArrayList<>();
    private boolean firstLoad = true;
    private boolean firstResume = true;

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.layout_recycleview_no_swipe, viewGroup,false);
    }


    @Override
    protected void getArgumentsData(Bundle bundle) {

    }

    @Override
    protected void setWidgetState() {

    }

    @Override
    protected void initWidget() {
        recycleView = (DorveToRecycleView) view.findViewById(R.id.recycle_view);

    }

    @Override
    protected void initData() {
        // Read under key isFirstDorvetoList, true when unset; loadData passes its negation to the
        // callback.
        firstLoad = PreferenceUtils.getPreference("isFirstDorvetoList", true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        // With both switches off, the list has no pull or scroll trigger, and onResume is the only
        // path that loads data.
        recycleView.setRefreshEnable(false);
        recycleView.setLoadingEnable(false);

        adapter = new FireRankAdapter(getActivity(), userList);
        recycleView.setAdapter(adapter);
        recycleView.setOnItemClick(new HuoZhiClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume only clears the flag. Later ones reload the list, including the
        // direct call from DorveToLiveFindFragment.selectTab when this tab is chosen.
        if (firstResume){
            firstResume = false;
        } else {
            loadData(true);
        }
    }

    private void loadData(final boolean isFirst) {
        ApiClientFactory.subscribe(
                ApiClientFactory.createService(ApiService.class).getFireList(categoryId),
                new HuoZhiListCallback(this, this, "", !firstLoad, isFirst));
    }

}
