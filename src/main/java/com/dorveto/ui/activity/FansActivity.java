/*
 * Shows one paged list built from two requests, getUserFocus and getMyFans, whose results go into
 * two lists given together to one FocusFansAdapter. Both requests share a single pageIndex and
 * pageSize. Pull-to-refresh resets the page to 1, load-more moves it ahead by one, and each then
 * sends both requests again. initWidget must find the recycler view before setWidgetState wires
 * the adapter and listeners and fires the first pair of loads.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.UserFocusBean;
import com.dorveto.model.bean.UserMyFansBean;
import com.dorveto.ui.adapter.FocusFansAdapter;
import com.dorveto.ui.listener.LoadMoreListener;
import com.dorveto.ui.listener.RefreshListener;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

public class FansActivity extends BaseActivity implements LoadMoreListener,RefreshListener {

    DorveToRecycleView recyclerView;
    private FocusFansAdapter adapter;
    /**
     * Both load methods read page size and current page at call time, so a change here affects
     * both requests; pageIndex starts at 1 and has no upper bound.
     */
    public int pageSize = 10;
    public int pageIndex = 1;
    /**
     * These two lists are the ones handed to the adapter in setWidgetState.
     */
    List<UserFocusBean.DataBean> focusList = new ArrayList<UserFocusBean.DataBean>();
    List<UserMyFansBean.DataBean> fansList = new ArrayList<UserMyFansBean.DataBean>();

    @Override protected void getIntentData(Intent intent) {

    }

    @Override protected void setContentView() {
        setContentView(R.layout.activity_fans);
    }

    @Override protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.title_fans);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    @Override protected void initWidget() {
        recyclerView = (DorveToRecycleView)findViewById(R.id.recycle_view);
    }

    @Override protected void setWidgetState() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // One adapter receives both lists, so data from both requests is shown in a single list.
        adapter = new FocusFansAdapter(this,focusList,fansList);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshEnable(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingEnable(true);
        // The first load asks for page 1 with isRefresh false, the same flag a load-more page
        // uses.
        loadFans(false);
        loadFocusList(false);
    }

    @Override public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.library_title_return_btn:
                finish();
                break;
            case R.id.library_title_home_btn:
                ActivityNavigator.openHomeActivity(this, false);
                break;
            case R.id.library_title_confirm_btn:
                ActivityNavigator.openFunctionSearchActivity(this, false);
                break;
            case R.id.library_title_function_btn:
                ActivityNavigator.openPersonalMsgActivity(this, false);
                break;
        }
    }


    //加载用户关注
    public void loadFans(boolean isRefresh) {
        ApiService service = ApiClientFactory.createService(ApiService.class);
        // userId comes from the base class; isRefresh is passed to the callback unchanged, as in
        // loadFocusList.
        ApiClientFactory.subscribe(service.getUserFocus(userId,pageIndex,pageSize),new FansFocusListCallback(this,this ,"",false,isRefresh));
    }

    public void loadFocusList(boolean isRefresh) {
        ApiService service = ApiClientFactory.createService(ApiService.class);
        ApiClientFactory.subscribe(service.getMyFans(userId,pageIndex,pageSize),new MyFansListCallback(this,this,"",false,isRefresh));
    }

    @Override
    public void onRefresh() {
        // The reset comes before the loads because they read pageIndex when called: after three
        // load-more calls (page 4), a refresh asks both requests for page 1 again.
        pageIndex = 1;
        loadFans(true);
        loadFocusList(true);
    }

    @Override
    public void onLoading() {
        // One increment serves both requests: from page 1, a load-more asks each for page 2 with
        // 10 items.
        pageIndex++;
        loadFans(false);
        loadFocusList(false);
    }

}
