/*
 * Shows the users of one live session in a vertical list with pull-to-refresh, fetched by the
 * live_id extra through getLiveUserList. The whole list is requested once in setWidgetState and
 * again on each refresh, with no paging. Results arrive through OnlineUsersCallback, which is
 * given this activity.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.MicListBean;
import com.dorveto.ui.adapter.FansListAdapter;
import com.dorveto.ui.listener.RefreshListener;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部上Mic用户列表
 */
public class OnLineUserListActivity extends BaseActivity implements View.OnClickListener, RefreshListener {

    private String liveId = "";

    @Override
    protected void getIntentData(Intent intent) {
        // A null or empty live_id finishes the screen and leaves liveId as the empty string.
        String frommid = intent.getStringExtra("live_id");
        if (!TextUtils.isEmpty(frommid)) {
            liveId = frommid;
        } else {
            finish();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_online_userlist);

    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleCentterIamgeShow(R.mipmap.all_online_user);
    }

    @Override
    protected void initWidget() {
        recycleView = (DorveToRecycleView) findViewById(R.id.online_recycle);
    }

    DorveToRecycleView recycleView;

    @Override
    protected void setWidgetState() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        // Only refresh is enabled; nothing here turns on load-more, and each refresh repeats the
        // same unpaged request.
        recycleView.setRefreshListener(this);
        recycleView.setRefreshEnable(true);

        loadOnlineUsers(liveId);
    }

    FansListAdapter adapter;
    List<MicListBean> onlineList = new ArrayList<MicListBean>();
    List<MicListBean> micList = new ArrayList<MicListBean>();

    public void loadOnlineUsers(String liveId) {

        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).getLiveUserList(liveId), new OnlineUsersCallback(this, this, "", false));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Only the back button is handled here; other clicks are passed only to super.onClick.
        switch (v.getId()) {
            case R.id.library_title_return_btn:
                finish();
                break;
        }
    }
    @Override
    public void onRefresh() {
        loadOnlineUsers(liveId);
    }
}
