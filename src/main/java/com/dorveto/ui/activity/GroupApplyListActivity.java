/*
 * Lists the join applications of one group, 10 at a time; the group id arrives in the "groupId"
 * intent extra. setWidgetState attaches the adapter, the load-more listener and an item click
 * listener, then asks for page 1. Each load-more moves pageIndex forward before the next request.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.ApplyGroupUserInfo;
import com.dorveto.ui.adapter.ApplyGroupAdapter;
import com.dorveto.ui.listener.LoadMoreListener;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

import quavilio.six.util.ItemClickSupport;

/**
 * 群组申请列表界面
 */

public class GroupApplyListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,LoadMoreListener{
    /**
     * Null when the extra is missing, and passed as is to every request.
     */
    String groupId;

    DorveToRecycleView recyclerView;
    private ApplyGroupAdapter adapter;
    public int pageSize = 10;
    public int pageIndex = 1;
    List<ApplyGroupUserInfo> applyList = new ArrayList<ApplyGroupUserInfo>();

    @Override protected void getIntentData(Intent intent) {
        groupId = intent.getStringExtra("groupId");
    }

    @Override protected void setContentView() {
        setContentView(R.layout.activity_group_apply_list);
    }

    @Override protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.group_apply_list_title);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    @Override protected void initWidget() {
        recyclerView = (DorveToRecycleView) findViewById(R.id.recycle_view);
    }

    @Override protected void setWidgetState() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // LinearLayoutManager is vertical by default, so no orientation is set.
        recyclerView.setLayoutManager(manager);
        adapter = new ApplyGroupAdapter(this,applyList);
        recyclerView.setAdapter(adapter);
        // Only the load-more listener is registered with the recycler view here.
        recyclerView.setLoadingEnable(true);
        recyclerView.setLoadingListener(this);
        // ItemClickSupport attaches the click listener to the recycler view, and the listener is
        // given this activity.
        ItemClickSupport.of(recyclerView).setOnItemClickListener(new GroupApplyItemClickListener(this));
        loadApplyList(false);
    }

    private void loadApplyList(boolean isRefresh) {
        ApiService service = ApiClientFactory.createService(ApiService.class);
        // getGroupCerList takes groupId rather than userId, so the list belongs to one group.
        ApiClientFactory.subscribe(service.getGroupCerList(groupId, pageIndex, pageSize),new GroupApplyListCallback(this,this,"",false,isRefresh));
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

    @Override protected void onResume() {
        super.onResume();
    }

    @Override public void onRefresh() {
        // The reset comes before loading because loadApplyList reads pageIndex at call time.
        pageIndex = 1;
        loadApplyList(true);
    }

    @Override public void onLoading() {
        // From page 1, the next load-more asks for page 2 of the group's list with 10 items.
        pageIndex++;
        loadApplyList(false);
    }
}
