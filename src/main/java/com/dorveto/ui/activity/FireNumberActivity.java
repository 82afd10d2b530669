/*
 * Requests the user's fire value and an exchange list, and lets the user exchange at one of four
 * tiers by tapping an image in the list header. Unlike FireBiActivity, it loads balance and
 * history once in setWidgetState, not on every resume. initWidget creates the header and all its
 * widgets, so setWidgetState must run after it to attach the adapter and listeners.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.ExchangeRecord;
import com.dorveto.ui.adapter.ExchangeRecordAdapter;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

public class FireNumberActivity extends BaseActivity {

    TextView nowNumberText;
    TextView historyNumberText;
    private ImageView image12000;
    private ImageView image24000;
    private ImageView image40000;
    private ImageView image80000;
    private DorveToRecycleView recyclerView;
    TextView huobiText;
    ExchangeRecordAdapter adapter;
    private View headerView;
    /**
     * Handed to the adapter in setWidgetState.
     */
    List<ExchangeRecord> records = new ArrayList<ExchangeRecord>();

    @Override protected void getIntentData(Intent intent) {

    }

    @Override protected void setContentView() {
        setContentView(R.layout.activity_fire_number);
    }

    @Override protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.fire_number);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    @Override protected void initWidget() {
        recyclerView = (DorveToRecycleView) findViewById(R.id.recycle_duihuan_jilu);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Refresh and load-more are off because the history comes in a single request.
        recyclerView.setRefreshEnable(false);
        recyclerView.setLoadingEnable(false);
        // Inflated against recyclerView with attachToRoot false so it gets the parent's layout
        // params; addHeaderView below attaches it.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.header_fire_number,recyclerView,false);
        nowNumberText = (TextView) headerView.findViewById(R.id.tv_fire_number_now) ;
        historyNumberText = (TextView) headerView.findViewById(R.id.tv_fire_number_history) ;
        huobiText = (TextView)headerView.findViewById(R.id.text_huobi);

        image12000 = (ImageView)headerView. findViewById(R.id.iv_fire_12000);
        image24000 = (ImageView) headerView.findViewById(R.id.iv_fire_24000);
        image40000 = (ImageView) headerView.findViewById(R.id.iv_fire_40000);
        image80000 = (ImageView) headerView.findViewById(R.id.iv_fire_80000);
        // The header is added here, before setWidgetState sets the adapter.
        recyclerView.addHeaderView(headerView);
    }

    @Override protected void setWidgetState() {
        adapter = new ExchangeRecordAdapter(mContext, records);
        recyclerView.setAdapter(adapter);
        image12000.setOnClickListener(this);
        image24000.setOnClickListener(this);
        image40000.setOnClickListener(this);
        image80000.setOnClickListener(this);
        // These load once per creation; coming back to this screen does not reload them.
        loadBalance();
        loadExchangeRecords();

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
            // Only a tier index from "1" to "4" is sent, following the image ids 12000, 24000,
            // 40000 and 80000 in order; the client sends no amount.
            case R.id.iv_fire_12000:
                exchange("1");
                break;
            case R.id.iv_fire_24000:
                exchange("2");
                break;
            case R.id.iv_fire_40000:
                exchange("3");
                break;
            case R.id.iv_fire_80000:
                exchange("4");
                break;
        }
    }

    final void loadBalance() {
        ApiService service = ApiClientFactory.createService(ApiService.class);
        // Same getFireValue request as in FireBiActivity, but with a different callback.
        ApiClientFactory.subscribe(service.getFireValue(userId), new FireValueCallback(this, this,"",false));
    }

    public void exchange(String index) {
        ApiService service = ApiClientFactory.createService(ApiService.class);
        // FireNumberCallback gets a true flag, while the load callbacks here pass false.
        ApiClientFactory.subscribe(service.exchangeMoney(userId,index), new FireNumberCallback(this, this,true));
    }

    private void loadExchangeRecords() {
        ApiService service = ApiClientFactory.createService(ApiService.class);
        // "0" selects the history for this screen; FireBiActivity asks for "2".
        ApiClientFactory.subscribe(service.getExchangeList(userId, "0"), new ExchangeRecordCallback(this, this));
    }
}
