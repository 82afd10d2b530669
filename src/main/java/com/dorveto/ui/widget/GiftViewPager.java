/*
 * Gift picker panel, hidden at first, that stacks a 150dp NoCacheViewPager of gifts above an
 * inflated bar with recharge and send controls. Construction builds the adapter over the gifts
 * list and requests the gift list for the current live room, so the context must be a
 * LiveActivity. showWithAnimation slides the panel up and hideWithAnimation slides it down. The
 * back key triggers hiding, and the send button forwards to the adapter.
 */
package com.dorveto.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import quavilio.six.util.ViewUtils;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.GiftBean;
import com.dorveto.ui.adapter.GiftAdapter;
import com.dorveto.ui.widget.swipe.NoCacheViewPager;

import java.util.ArrayList;
import java.util.List;

import lannerix.views.LiveActivity;

/**
 * 礼物列表
 *
 */
public class GiftViewPager extends LinearLayout implements View.OnClickListener, View.OnKeyListener {
    LinearLayout cycleLayout;   // 轮播图layout
    // 充值布局
    private LinearLayout rechargeLayout;
    // "送礼"按钮
    private Button sendButton;
    // 礼物数据
    List<GiftBean> gifts = new ArrayList<>();
    /**
     * hideWithAnimation does not start a hide while this is true.
     */
    boolean animating;
    Context context;
    GiftAdapter adapter;
    NoCacheViewPager viewPager;


    public GiftViewPager(Context context) {
        super(context);
        init(context);
    }

    public GiftViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setBackgroundResource(R.mipmap.title_background);
        setOrientation(VERTICAL);
        setVisibility(GONE);
        // The pager is added before the inflated bar, so the gifts sit on top and the controls
        // below.
        initViewPager();
        initLayout();
    }

    private void initViewPager() {
        viewPager = new NoCacheViewPager(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dip2px(context, 150.0F));
        viewPager.setLayoutParams(layoutParams);
        viewPager.setOffscreenPageLimit(0);
        addView(viewPager);
        initAdapter();
        setOnKeyListener(this);
    }

    private void initAdapter() {
        // The adapter receives the gifts list, still empty here, and the list request is issued
        // right after.
        adapter = new GiftAdapter(context, gifts);
        viewPager.setAdapter(adapter);
        getGiftList();

    }

    /**
     * 获取礼物列表
     */
    private void getGiftList() {
        // Casts the context to LiveActivity to read liveId; any other context throws
        // ClassCastException during construction.
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).getGiftList(((LiveActivity) context).liveId),
                new GiftPagerLoadCallback(this, (LiveActivity) context, "", false));
    }

    /**
     * 初始化基础/充值布局
     */
    private void initLayout() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_gift_layout, this, false);
        rechargeLayout = (LinearLayout) view.findViewById(R.id.linear_recharge_layout);
        cycleLayout = (LinearLayout) view.findViewById(R.id.linear_cycle_layout);
        sendButton = (Button) view.findViewById(R.id.btn_send_gift);
        addView(view);
        bindListeners();
    }

    /**
     * 绑定相关监听事件
     */
    private void bindListeners() {
        rechargeLayout.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        viewPager.setOnPageChangeListener(new GiftPagerPageChangeListener(this));
    }

    /**
     * 显示布局
     */
    public void showWithAnimation() {
        setVisibility(View.VISIBLE);
        // Y moves from one own height below to 0 over 500 ms.
        TranslateAnimation slideAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slideAnim.setRepeatCount(0);
        slideAnim.setDuration(500);
        startAnimation(slideAnim);
    }

    /**
     * 隐藏布局
     */
    public synchronized void hideWithAnimation() {
        // Skipped when the panel or an ancestor is not visible, or while animating is true;
        // otherwise the panel slides down by its own height over 500 ms.
        if (this.isShown() && !animating) {
            TranslateAnimation slideAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
            slideAnim.setRepeatCount(0);
            slideAnim.setDuration(500);
            startAnimation(slideAnim);
            slideAnim.setAnimationListener(new GiftPagerAnimationListener(this));
        }
    }

    /**
     * 点击返回键时隐藏礼物布局
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && this.isShown()) {
            hideWithAnimation();
        }
        // Returns true for every key delivered here, so keys other than back are consumed as well.
        return true;
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Only the send button has a case, which calls adapter.sendGift; clicks on other views do
        // nothing here.
        switch (v.getId()) {
            case R.id.btn_send_gift:
                adapter.sendGift();
                break;
        }
    }

}
