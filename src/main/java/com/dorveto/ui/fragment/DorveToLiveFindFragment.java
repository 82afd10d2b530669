/*
 * Switches between four child list fragments under one row of four buttons. A click, or any resume
 * after the first, goes through selectTab. selectTab writes the index into the host
 * DorveToLiveListActivity's subTab and moves the checked background onto the chosen button. It
 * then shows the chosen child, hides the other three in one transaction and calls that child's
 * onResume so it reloads. The index lives in the host, in the same subTab field that
 * DorveToLiveHomeFragment also writes.
 */
package com.dorveto.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import quavilio.six.base.BaseFragment;

import com.dorveto.R;
import com.dorveto.ui.activity.DorveToLiveListActivity;

/**
 * 主播列表
 */
public class DorveToLiveFindFragment extends BaseFragment {

    private Button courtButton;
    private Button regalButton;

    private Button legendButton;
    private Button fireValueButton;

    private FindCourtRecomendFragment courtFragment;
    private FindLegendRecomendFragment legendFragment;
    private FindHuoZhiFragment huoZhiFragment;
    private FindFuHaoFragment fuHaoFragment;


    /**
     * Lets the first onResume pass without selecting a tab, so on first display the children keep
     * whatever visibility they start with; every later resume reapplies the tab stored in subTab.
     */
    private boolean isFirstResume = true;

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The inflated layout must hold the four buttons and the four child fragments that
        // initWidget looks up by id.
        return layoutInflater.inflate(R.layout.fragment_live_find, viewGroup, false);
    }

    @Override
    protected void getArgumentsData(Bundle bundle) {

    }

    @Override
    protected void setWidgetState() {

    }

    @Override
    protected void initWidget() {
        courtButton = (Button) view.findViewById(R.id.btn_find_court);
        legendButton = (Button) view.findViewById(R.id.btn_find_legend);
        fireValueButton = (Button) view.findViewById(R.id.btn_find_firevalue);
        regalButton = (Button) view.findViewById(R.id.btn_find_regal);


        // Each child is found by id in the child fragment manager. A fragment of another type at
        // that id makes the cast throw. A missing one leaves the field null, and selectTab would
        // then pass that null to show or hide.
        courtFragment = (FindCourtRecomendFragment) getChildFragmentManager().findFragmentById(R.id.fragment_find_recommend);

        legendFragment = (FindLegendRecomendFragment) getChildFragmentManager().findFragmentById(R.id.fragment_find_legend);

        huoZhiFragment = (FindHuoZhiFragment) getChildFragmentManager().findFragmentById(R.id.fragment_find_huozhi);

        fuHaoFragment = (FindFuHaoFragment) getChildFragmentManager().findFragmentById(R.id.fragment_find_fuhao);
    }

    @Override
    protected void initData() {
        // All four buttons report to this fragment, so onClick below is the only way a tap changes
        // the tab.
        courtButton.setOnClickListener(this);
        legendButton.setOnClickListener(this);
        fireValueButton.setOnClickListener(this);
        regalButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume){
            isFirstResume = false;
        } else {
            // Re-selecting the stored tab on return also reloads that child, because selectTab
            // calls its onResume.
            selectTab(((DorveToLiveListActivity) activity).subTab);
        }
    }


    /**
     * The host must be DorveToLiveListActivity. The index is stored in its subTab first; 0 to 3 pick
     * court, legend, fire value and regal. Any other value is stored but changes nothing on
     * screen.
     */
    private void selectTab(int index) {
        ((DorveToLiveListActivity) activity).subTab = index;
        switch (((DorveToLiveListActivity) activity).subTab){
            case 0:
                // Every case sets all four backgrounds, checked for the chosen button and plain
                // for the rest, so the previously checked button is cleared without tracking which
                // one it was.
                courtButton.setBackgroundResource(R.mipmap.live_find_chaoting_checked);
                legendButton.setBackgroundResource(R.mipmap.live_find_chuanqi);
                fireValueButton.setBackgroundResource(R.mipmap.live_find_huozhi);
                regalButton.setBackgroundResource(R.mipmap.live_find_fuhao);

                // One transaction shows the chosen child and hides the other three; commit only
                // schedules it, so the change lands after this method returns.
                getChildFragmentManager().beginTransaction().show(courtFragment).hide(legendFragment)
                        .hide(huoZhiFragment).hide(fuHaoFragment).commit();
                // Calling onResume directly is what refreshes the child's data: FindHuoZhiFragment
                // and FindLegendRecomendFragment skip their first onResume and reload on every
                // later one.
                courtFragment.onResume();
                break;
            case 1:
                courtButton.setBackgroundResource(R.mipmap.live_find_chaoting);
                legendButton.setBackgroundResource(R.mipmap.live_find_chuanqi_checked);
                fireValueButton.setBackgroundResource(R.mipmap.live_find_huozhi);
                regalButton.setBackgroundResource(R.mipmap.live_find_fuhao);

                getChildFragmentManager().beginTransaction().show(legendFragment).hide(courtFragment)
                        .hide(huoZhiFragment).hide(fuHaoFragment).commit();
                legendFragment.onResume();
                break;
            case 2:
                courtButton.setBackgroundResource(R.mipmap.live_find_chaoting);
                legendButton.setBackgroundResource(R.mipmap.live_find_chuanqi);
                fireValueButton.setBackgroundResource(R.mipmap.live_find_huozhi_checked);
                regalButton.setBackgroundResource(R.mipmap.live_find_fuhao);

                getChildFragmentManager().beginTransaction().show(huoZhiFragment).hide(legendFragment)
                        .hide(courtFragment).hide(fuHaoFragment).commit();
                huoZhiFragment.onResume();
                break;
            case 3:
                courtButton.setBackgroundResource(R.mipmap.live_find_chaoting);
                legendButton.setBackgroundResource(R.mipmap.live_find_chuanqi);
                fireValueButton.setBackgroundResource(R.mipmap.live_find_huozhi);
                regalButton.setBackgroundResource(R.mipmap.live_find_fuhao_checked);

                getChildFragmentManager().beginTransaction().show(fuHaoFragment).hide(legendFragment)
                        .hide(huoZhiFragment).hide(courtFragment).commit();
                fuHaoFragment.onResume();
                break;

        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The base onClick runs first for every tap; ids other than the four buttons fall through
        // with no effect.
        switch (view.getId()) {
            case R.id.btn_find_court: // 朝廷推荐
                    selectTab(0);
                    break;
            case R.id.btn_find_legend: // 找传奇
                    selectTab(1);
                    break;
            case R.id.btn_find_firevalue: // 找火值
                    selectTab(2);
                    break;
            case R.id.btn_find_regal: // 找富豪
                    selectTab(3);
                    break;
        }
    }



}
