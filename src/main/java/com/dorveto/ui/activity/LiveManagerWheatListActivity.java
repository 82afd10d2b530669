/*
 * Lists the mic-link users of one live room, fetched from getLiveMc with the current user, the
 * live id and wheatStatus. Pull-to-refresh repeats the same request, and item taps and touches go
 * to listener classes that receive this activity. An empty or missing live id closes the screen.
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
import com.dorveto.ui.adapter.WheatManagerAdapter;
import com.dorveto.ui.listener.RefreshListener;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查房中直播连麦操作的页面
 */
public class LiveManagerWheatListActivity extends BaseActivity implements RefreshListener {

    DorveToRecycleView micList;
    WheatManagerAdapter micAdapter;
    String liveId;
    List<MicListBean> micUsers = new ArrayList<>();
    /**
     * Status sent with every list request; this screen always sends "0", whereas
     * LiveWheatListActivity sends its own value to the same endpoint.
     */
    private String wheatStatus = "0";
    @Override
    protected void getIntentData(Intent intent) {
        liveId = intent.getStringExtra("live_id");
        // finish() does not stop the code after it; the activity only closes once the current
        // setup work returns.
        if (TextUtils.isEmpty(liveId)) {
            finish();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_live_wheat_manager_list);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleCentterIamgeShow(R.mipmap.live_wheat_title);
    }

    @Override
    protected void initWidget() {
        micList = (DorveToRecycleView) findViewById(R.id.recycle_view);
    }

    @Override
    protected void setWidgetState() {
        // Vertical list with refresh but no load-more, so each request returns the whole list.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        micList.setLayoutManager(manager);
        micList.setRefreshEnable(true);
        micList.setRefreshListener(this);
        micList.setOnItemClick(new LiveManagerWheatItemClickListener(this));
        micList.setOnTouchListener(new LiveManagerWheatTouchListener(this));
        // The first load passes isRefresh true, just like a pull-to-refresh.
        loadMicList(true);
    }

    private void loadMicList(boolean isRefresh) {
        ApiService apiService = ApiClientFactory.createService(ApiService.class);
        // The response goes to LiveManagerWheatListCallback together with the isRefresh flag.
        ApiClientFactory.subscribe(apiService.getLiveMc(userId, liveId, wheatStatus),
                new LiveManagerWheatListCallback(this, this, "", false,isRefresh));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.library_title_return_btn://返回键
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadMicList(true);
    }
}
