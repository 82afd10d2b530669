/*
 * Withdrawal screen: a list of exchange records with refresh and load-more turned off, topped by a
 * header holding three balance text views and a withdraw button. setWidgetState attaches the
 * header and adapter and requests account data once through TakeMoneyCallback. onResume reloads
 * the records through TiXianRecordCallback every time the screen resumes. The text views, adapter
 * and records list are package-visible, so classes in this package, such as those callbacks, can
 * write to them.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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

public class TiXianActivity extends BaseActivity {

    private View headerView;

    private Button withdrawWxButton;

    private DorveToRecycleView recordList;

    TextView haveHuozhiText;

    TextView allBalanceText;

    TextView todayBalanceText;

    ExchangeRecordAdapter adapter;

    List<ExchangeRecord> records = new ArrayList<>();

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_tixian);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.tixian);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    @Override
    protected void initWidget() {
        recordList = (DorveToRecycleView) findViewById(R.id.recycle_tixian_jilu);

        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recordList.setLayoutManager(lm);

        // Inflated against recordList so it gets the list's layout params, but not attached
        // (false); addHeaderView in setWidgetState is what adds it to the list.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.header_tixian, recordList, false);
        haveHuozhiText = (TextView) headerView.findViewById(R.id.tv_have_huozhi);
        allBalanceText = (TextView) headerView.findViewById(R.id.tv_all_yu_e);
        todayBalanceText = (TextView) headerView.findViewById(R.id.tv_today_yu_e);
        withdrawWxButton = (Button) headerView.findViewById(R.id.btn_weixintixian);
    }

    @Override
    protected void setWidgetState() {
        // Relies on initWidget having already set headerView and withdrawWxButton. With refresh
        // and load-more turned off, the records only reload through onResume.
        recordList.setRefreshEnable(false);
        recordList.setLoadingEnable(false);
        recordList.addHeaderView(headerView);

        adapter = new ExchangeRecordAdapter(mContext, records);
        recordList.setAdapter(adapter);

        withdrawWxButton.setOnClickListener(this);

        // Account figures are fetched once per activity creation, unlike the records.
        loadAccount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation, so coming back from any
        // screen opened here fetches the record list again.
        loadExchangeRecords();
    }

    private void loadAccount() {
        ApiService service = ApiClientFactory.createService(ApiService.class);
        ApiClientFactory.subscribe(service.withdrawDeposit(userId), new TakeMoneyCallback(this, this));
    }

    private void loadExchangeRecords() {
        ApiService service = ApiClientFactory.createService(ApiService.class);
        ApiClientFactory.subscribe(service.getExchangeList(userId, "1"), new TiXianRecordCallback(this, this));
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; an id with no case below falls to default and does
        // nothing.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_weixintixian:
                // Opens the withdraw flow without calling finish(), so this screen stays
                // underneath and its records reload on the next onResume.
                ActivityNavigator.openPressTiXianActivity(this, false);
                break;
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
            default:
                break;
        }
    }
}
