/*
 * Shows bought items in four tabs, one fragment per status, paged by a ViewPager tied to a
 * TabLayout. setWidgetState builds the fragments in tab order and hands them to
 * BookHaveBuyAdapter. loadBuyList is the public call that fetches one page of getBuyWLList for a
 * status and passes it, with the caller's list and recycler view, to BookHaveBuyCallback. Header
 * buttons close the screen or open the home, search or personal pages.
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
import com.dorveto.ui.fragment.DaiPingJiaFragment;
import com.dorveto.ui.fragment.JinXinZhongFragment;
import com.dorveto.ui.fragment.ShenHeZhongFragment;
import com.dorveto.ui.fragment.YiWanChengFragment;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 已买到
 */

public class BookHaveBuyActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private BookHaveBuyAdapter adapter;

    private ShenHeZhongFragment shenHeFragment;
    private JinXinZhongFragment jinXinFragment;
    private DaiPingJiaFragment daiPingJiaFragment;
    private YiWanChengFragment yiWanChengFragment;


    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_book_have_buy);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.miji_havebuy);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    @Override
    protected void initWidget() {
        tabLayout = (TabLayout) findViewById(R.id.tabLayout_book_have_buy);
        viewPager = (ViewPager) findViewById(R.id.viewPager_book_have_buy);


    }

    @Override
    protected void setWidgetState() {
        // Insertion order is the tab order: ShenHeZhong, JinXinZhong, DaiPingJia, YiWanCheng.
        ArrayList<Fragment> list = new ArrayList<>();
        shenHeFragment = new ShenHeZhongFragment();
        jinXinFragment = new JinXinZhongFragment();
        daiPingJiaFragment = new DaiPingJiaFragment();
        yiWanChengFragment = new YiWanChengFragment();

        list.add(shenHeFragment);
        list.add(jinXinFragment);
        list.add(daiPingJiaFragment);
        list.add(yiWanChengFragment);


        // With a limit of 1 the pager keeps the current page and one neighbour on each side, so of
        // the four pages at most three are attached at once.
        viewPager.setOffscreenPageLimit(1);
        adapter = new BookHaveBuyAdapter(this, getSupportFragmentManager(), list);

        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the tabs are built from the adapter's page titles right away.
        tabLayout.setupWithViewPager(viewPager);


        // Fixed mode spreads the four tabs across the full width without scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);


    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first, and the switch then handles only the four header buttons.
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
     * Fetches page currentPage of size pageSize for status and the inherited userId; refresh, list
     * and recycleView go to BookHaveBuyCallback, which receives the result, while this method
     * stores nothing on the activity.
     */
    public void loadBuyList(final boolean refresh, final int status, final int currentPage, final int pageSize, final List<BuyWLListBean> list, final DorveToRecycleView recycleView) {
        ApiClientFactory.subscribe(
                ApiClientFactory.createService(ApiService.class)
                        .getBuyWLList(
                                userId,
                                status,
                                currentPage,
                                pageSize
                        ),
                new BookHaveBuyCallback(this, this, " ", false, refresh, list, recycleView)
        );
    }

}
