/*
 * Shows a paged follow list built from two requests, getUserFocus and getMyFocus, whose results go
 * into two lists shared with one FocusAdapter that also receives userId. Both requests use the
 * same pageIndex and pageSize. Refresh resets to page 1, load-more moves one page ahead, and each
 * then sends both requests again. A FocusScrollListener is also added to the recycler view.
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
import com.dorveto.model.bean.UserMyFocusBean;
import com.dorveto.ui.adapter.FocusAdapter;
import com.dorveto.ui.listener.LoadMoreListener;
import com.dorveto.ui.listener.RefreshListener;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

public class FocusActivity extends BaseActivity implements LoadMoreListener,RefreshListener {
    DorveToRecycleView recyclerView;
    FocusAdapter adapter;
    /**
     * Both load methods read these when called; pageIndex starts at 1 and has no upper bound.
     */
    public int pageSize = 10;
    public int pageIndex = 1;
    List<UserFocusBean.DataBean> focusList = new ArrayList<UserFocusBean.DataBean>();
    List<UserMyFocusBean.DataBean> myFocusList = new ArrayList<UserMyFocusBean.DataBean>();

    @Override protected void getIntentData(Intent intent) {
    }

    @Override protected void setContentView() {
        setContentView(R.layout.activity_focus);
    }

    @Override protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.title_focus);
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
        // The adapter takes userId's value here, so the base class must already have set it.
        adapter = new FocusAdapter(userId,this,focusList,myFocusList);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshEnable(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingEnable(true);
        // Added on top of the refresh and load-more listeners, and given this activity.
        recyclerView.addOnScrollListener(new FocusScrollListener(this));
        // The first pair of loads asks for page 1 with isRefresh false.
        loadFocusList(false);
        loadMyFocusList(false);
    }

    //加载用户关注
    public void loadFocusList(boolean isRefresh) {
        ApiService service = ApiClientFactory.createService(ApiService.class);
        // isRefresh is passed to the callback unchanged, as in loadMyFocusList.
        ApiClientFactory.subscribe(service.getUserFocus(userId,pageIndex,pageSize),new UserFocusCallback(this,this ,"",false,isRefresh));
    }

    //加载我的关注
    public void loadMyFocusList(boolean isRefresh) {
        ApiService service = ApiClientFactory.createService(ApiService.class);
        ApiClientFactory.subscribe(service.getMyFocus(userId,pageIndex,pageSize),new FocusListCallback(this,this,"",false,isRefresh));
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

    @Override
    public void onLoading() {
        // The increment comes first because both loads read the field: from page 2, a load-more
        // asks both requests for page 3.
        pageIndex++;
        loadFocusList(false);
        loadMyFocusList(false);
    }

    @Override
    public void onRefresh() {
        // The page goes back to 1 before the reloads, which carry isRefresh true.
        pageIndex = 1;
        loadFocusList(true);
        loadMyFocusList(true);
    }
}
