/*
 * For a viewer in a live room, lists that room's mic-link users and offers one button that sends
 * the viewer's mic status. The list comes from getLiveMcList by live id and reloads on
 * pull-to-refresh. The button sends isInvite to getLiveMc, the endpoint the manager screen calls
 * with a fixed status. When isInvite is "2" the button shows the down-mic image.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.MicListBean;
import com.dorveto.ui.adapter.WheatListAdapter;
import com.dorveto.ui.listener.RefreshListener;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 观看页面的直播连麦申请页面
 */
public class LiveWheatListActivity extends BaseActivity implements RefreshListener  {

    DorveToRecycleView micList;
    WheatListAdapter micAdapter;

    private String liveId ;

    private ImageView wheatButton;
    /**
     * Starts as "1" but getIntentData overwrites it with the "is_invate" extra, which is null when
     * that key is absent.
     */
    String isInvite = "1";
    List<MicListBean> micUsers = new ArrayList<>();

    @Override
    protected void getIntentData(Intent intent) {
        liveId = intent.getStringExtra("live_id");
        isInvite = intent.getStringExtra("is_invate");
        // finish() does not stop the remaining setup; the activity closes after the current work
        // returns.
        if (TextUtils.isEmpty(liveId)) {
            finish();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_live_wheat_list);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleCentterIamgeShow(R.mipmap.live_wheat_title);
    }

    @Override
    protected void initWidget() {
        micList = (DorveToRecycleView) findViewById(R.id.recycle_view);
        wheatButton = (ImageView) findViewById(R.id.btn_img_live_wheat);
        // The constant-first equals copes with a null isInvite; "2" swaps in the down_mic icon,
        // and any other value keeps the layout's default image.
        if ("2".equals(isInvite) && wheatButton != null) {
            wheatButton.setImageResource(R.mipmap.down_mic);
        }
    }

    @Override
    protected void setWidgetState() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        micList.setLayoutManager(manager);
        // The load starts before the refresh and item listeners are attached.
        loadMicList(true);
        micList.setRefreshEnable(true);
        micList.setRefreshListener(this);
        wheatButton.setOnClickListener(this);
        micList.setOnItemClick(new LiveWheatItemClickListener(this));
        micList.setOnTouchListener(new LiveWheatTouchListener(this));
    }

    private void loadMicList(boolean isRefresh) {
        ApiService apiService = ApiClientFactory.createService(ApiService.class);
        ApiClientFactory.subscribe(apiService.getLiveMcList(liveId), new LiveWheatListCallback(this, this, "", false,isRefresh));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.library_title_return_btn://返回键
                finish();
                break;
            case R.id.btn_img_live_wheat:
                // Sends the current isInvite as the status; this class never changes it after
                // reading the extra, so repeated taps send the same value.
                updateMicStatus(isInvite);
                break;
        }
    }

    private void updateMicStatus(String status) {
        ApiService apiService = ApiClientFactory.createService(ApiService.class);
        // The response goes to LiveWheatApplyCallback rather than the list callback.
        ApiClientFactory.subscribe(apiService.getLiveMc(userId, liveId, status),
                new LiveWheatApplyCallback(this, this, "", false));
    }

    @Override
    public void onRefresh() {
        // Repeats the same request as the first load, with isRefresh true.
        loadMicList(true);
    }
}
