/*
 * Pages through a user's manuals in a vertical list with pull-to-refresh and load-more, ten items
 * per page, for the user id passed in the intent. onRefresh resets to page 1 and onLoading
 * advances one page. Both go through loadList, which hands buyList, the recycle view and a clear
 * flag to ShellListCallback. No request is made during setup; the first fetch happens when the
 * recycle view fires one of these listeners.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.BuyWLListBean;
import com.dorveto.model.constants.IntentParams;
import com.dorveto.ui.adapter.BuyWLAdapter;
import com.dorveto.ui.listener.LoadMoreListener;
import com.dorveto.ui.listener.RefreshListener;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 包裹为出售祕籍
 */
public class NowShellMJAcitivity extends BaseActivity implements LoadMoreListener, RefreshListener {

    @Override
    protected void getIntentData(Intent intent) {
        // An absent INTO_MYREPAIR_USERID extra finishes the screen; only null is checked, so an
        // empty string is accepted.
        userId = intent.getStringExtra(IntentParams.INTO_MYREPAIR_USERID);
        if (userId == null){
            finish();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_now_shell);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleCentterIamgeShow(R.mipmap.miji_havesell);
    }

    DorveToRecycleView recycleView;

    @Override
    protected void initWidget() {
        recycleView = (DorveToRecycleView) findViewById(R.id.recycle_now_sell);
    }

    @Override
    protected void setWidgetState() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        // Both load-more and refresh are enabled with this activity as their listener; no adapter
        // is set here.
        recycleView.setLoadingEnable(true);
        recycleView.setLoadingListener(this);
        recycleView.setRefreshEnable(true);
        recycleView.setRefreshListener(this);

    }

    BuyWLAdapter adapter;


    private String userId;
    public int pageSize = 10;
    /**
     * Pages are numbered from 1 and hold pageSize items each.
     */
    public int pageIndex = 1;

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.library_title_return_btn://返回
                finish();
                break;
            case R.id.library_title_home_btn://首页
                ActivityNavigator.openHomeActivity(this, false);
                break;
            case R.id.library_title_confirm_btn://搜索
                ActivityNavigator.openFunctionSearchActivity(this, false);
                break;
            case R.id.library_title_function_btn://信飞机
                ActivityNavigator.openPersonalMsgActivity(this, false);
                break;

        }
    }

    public List<BuyWLListBean> buyList = new ArrayList<BuyWLListBean>();

    @Override
    public void onLoading() {
        // The index is advanced before the request: from page 1 the first load-more asks for page
        // 2 and the next for page 3.
        pageIndex++;
        loadList(false, 2, pageIndex, pageSize, buyList, recycleView);
    }

    @Override
    public void onRefresh() {
        // Refresh always asks for page 1 and passes clearOnBind true, while load-more passes
        // false.
        pageIndex = 1;
        loadList(true, 2, pageIndex, pageSize,buyList, recycleView);
    }

    /**
     * The pageSize and recycleView parameters shadow the fields of the same name, and both callers
     * pass those fields in. meetList and recycleView are only forwarded to ShellListCallback
     * together with clearOnBind.
     */
    public void loadList(boolean clearOnBind, int flag, final int page, int pageSize,
                         final List<BuyWLListBean> meetList, final DorveToRecycleView recycleView) {
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).getSaleWLList(userId, flag, page,
                pageSize), new ShellListCallback(this, this, " ", false, clearOnBind, meetList, recycleView));
    }
}
