/*
 * Shows sold items in four tabs backed by the Sell variants of the status fragments, using the
 * same BookHaveBuyAdapter, ViewPager and TabLayout arrangement as the bought-items screen.
 * loadSellList fetches one page of getSaleWLList for a status and passes it, with the caller's
 * list and recycler view, to BookHaveSellCallback. Sold items use the same BuyWLListBean type as
 * purchases. Header buttons close the screen or open the home, search or personal pages.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.BuyWLListBean;
import com.dorveto.ui.adapter.BookHaveBuyAdapter;
import com.dorveto.ui.fragment.DaiPingJiaSellFragment;
import com.dorveto.ui.fragment.JinXinZhongSellFragment;
import com.dorveto.ui.fragment.ShenHeZhongSellFragment;
import com.dorveto.ui.fragment.YiWanChengSellFragment;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 已卖出
 */

public class BookHaveSellActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private BookHaveBuyAdapter adapter;

    private ShenHeZhongSellFragment shenHeSellFragment;
    private JinXinZhongSellFragment jinXinSellFragment;
    private DaiPingJiaSellFragment daiPingJiaSellFragment;
    private YiWanChengSellFragment yiWanChengSellFragment;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_book_have_sell);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.miji_havesell);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    @Override
    protected void initWidget() {
        tabLayout = (TabLayout) findViewById(R.id.tabLayout_book_have_sell);
        viewPager = (ViewPager) findViewById(R.id.viewPager_book_have_sell);
    }

    @Override
    protected void setWidgetState() {
        // List order fixes tab order: ShenHeZhongSell, JinXinZhongSell, DaiPingJiaSell,
        // YiWanChengSell.
        ArrayList<Fragment> list = new ArrayList<>();
        shenHeSellFragment = new ShenHeZhongSellFragment();
        jinXinSellFragment = new JinXinZhongSellFragment();
        daiPingJiaSellFragment = new DaiPingJiaSellFragment();
        yiWanChengSellFragment = new YiWanChengSellFragment();

        list.add(shenHeSellFragment);
        list.add(jinXinSellFragment);
        list.add(daiPingJiaSellFragment);
        list.add(yiWanChengSellFragment);


        // Limit 1 keeps the selected page plus one page on each side, so no more than three of the
        // four fragment pages are attached at a time.
        viewPager.setOffscreenPageLimit(1);
        // The buy-side adapter class is reused here with the sell fragment list.
        adapter = new BookHaveBuyAdapter(this, getSupportFragmentManager(), list);

        viewPager.setAdapter(adapter);
        // Called after setAdapter so the tabs are created from the adapter's titles at once.
        tabLayout.setupWithViewPager(viewPager);


        // Fixed mode gives each of the four tabs an equal share of the width, with no scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

    }

    @Override
    public void onClick(View v) {
        // The base click handling runs before the switch, which covers only the title-bar buttons.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.library_title_return_btn:
                finish();
                break;
            case R.id.library_title_home_btn:
                //主页
                ActivityNavigator.openHomeActivity(this, false);
                break;
            case R.id.library_title_confirm_btn:
                //搜索
                ActivityNavigator.openFunctionSearchActivity(this, false);
                break;
            case R.id.library_title_function_btn:
                //个人中心
                ActivityNavigator.openPersonalMsgActivity(this, false);
                break;
        }
    }

    /**
     * Requests page currentPage of pageSize entries with the given status for the inherited
     * userId; the refresh flag, list and recycleView are handed to BookHaveSellCallback, and
     * nothing here changes the activity's state.
     */
    public void loadSellList(final boolean refresh, final int status, final int currentPage, final int pageSize, final List<BuyWLListBean> list, final DorveToRecycleView recycleView) {
        ApiClientFactory.subscribe(
                ApiClientFactory.createService(ApiService.class)
                        .getSaleWLList(
                                userId,
                                status,
                                currentPage,
                                pageSize
                        ),
                new BookHaveSellCallback(this, this, " ", false, refresh, list, recycleView)
        );
    }
}
