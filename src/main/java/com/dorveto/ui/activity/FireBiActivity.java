/*
 * Sends a payment-string request for one of four fixed price packages and shows a record list
 * whose header holds a text view and the four package images. The balance and record requests are
 * sent again on every onResume and through onPaySuccess, so the screen reloads when the user comes
 * back to it. Each package tap sends the stored user name, userId, a price and an amount.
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

import quavilio.six.util.PreferenceUtils;

public class FireBiActivity extends BaseActivity {


    private ImageView rmb3Image;
    private ImageView rmb6Image;
    private ImageView rmb10Image;
    private ImageView rmb20Image;
    private DorveToRecycleView recyclerView;
    TextView haveHuobiText;
    ExchangeRecordAdapter adapter;
    private View headerView;
    /**
     * Handed to the adapter created in setWidgetState.
     */
    List<ExchangeRecord> records = new ArrayList<ExchangeRecord>();


    @Override protected void getIntentData(Intent intent) {

    }

    @Override protected void setContentView() {
        setContentView(R.layout.activity_fire_bi);
    }

    @Override protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.fire_bi);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    @Override protected void initWidget() {
        recyclerView = (DorveToRecycleView) findViewById(R.id.recycle_goumai_jilu);
        // The layout manager is set before the header is inflated against recyclerView as parent.
        // attachToRoot false gives the header the parent's layout params without adding it yet.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        headerView = LayoutInflater.from(mContext).inflate(R.layout.header_fire_bi,recyclerView,false);
        // These views are looked up inside headerView, not the activity layout, because they live
        // in the inflated header.
        haveHuobiText = (TextView)headerView.findViewById(R.id.tv_have_huobi);
        rmb3Image = (ImageView) headerView.findViewById(R.id.iv_rmb_3);
        rmb6Image = (ImageView) headerView.findViewById(R.id.iv_rmb_6);
        rmb10Image = (ImageView) headerView.findViewById(R.id.iv_rmb_10);
        rmb20Image = (ImageView) headerView.findViewById(R.id.iv_rmb_20);
    }

    @Override protected void setWidgetState() {
        // Refresh and load-more are off because the records come in one request, not in pages.
        recyclerView.setRefreshEnable(false);
        recyclerView.setLoadingEnable(false);
        // The header is added before the adapter is set.
        recyclerView.addHeaderView(headerView);
        adapter = new ExchangeRecordAdapter(mContext, records);
        recyclerView.setAdapter(adapter);
        rmb3Image.setOnClickListener(this);
        rmb6Image.setOnClickListener(this);
        rmb10Image.setOnClickListener(this);
        rmb20Image.setOnClickListener(this);
    }

    @Override protected void onResume() {
        super.onResume();
        // This runs on first display too, so setWidgetState needs no load call of its own.
        loadBalance();
        loadExchangeRecords();

    }

    private void loadBalance() {
        ApiService service = ApiClientFactory.createService(ApiService.class);
        ApiClientFactory.subscribe(service.getFireValue(userId), new FireBiFireValueCallback(this, this ,"",false));
    }

    final void loadExchangeRecords() {
        ApiService service = ApiClientFactory.createService(ApiService.class);
        // "2" selects the record list for this screen; FireNumberActivity asks for "0".
        ApiClientFactory.subscribe(service.getExchangeList(userId, "2"), new FireBiRecordCallback(this, this));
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
            // Every package gives 2000 units per price unit: 3 gives 6000, 6 gives 12000, 10 gives
            // 20000 and 20 gives 40000.
            case R.id.iv_rmb_3:
                exchange("3","6000");
                break;
            case R.id.iv_rmb_6:
                exchange("6","12000");
                break;
            case R.id.iv_rmb_10:
                exchange("10","20000");
                break;
            case R.id.iv_rmb_20:
                exchange("20","40000");
                break;
        }
    }

    public void exchange(String price,String bi) {
        ApiService service = ApiClientFactory.createService(ApiService.class);
        // The user name comes from preferences under "user_name", with an empty default when it is
        // absent; price and amount are sent as strings.
        ApiClientFactory.subscribe(service.getPayString(PreferenceUtils.getPreference("user_name", ""),userId,price,bi), new BackgroundStringCallback(this, this,"",false));
    }

    /**
     * 支付成功后重新读取余额和购买记录
     */
    void onPaySuccess() {
        // The two reloads are separate requests sent back to back, and neither waits for the
        // other.
        loadBalance();
        loadExchangeRecords();
    }
}
