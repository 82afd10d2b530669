/*
 * Keeps DorveToFunctionSearchActivity's currentTab in step with the page the ViewPager selects;
 * scrolling callbacks are ignored.
 */
package com.dorveto.ui.activity;

import android.support.v4.view.ViewPager;

class FunctionSearchPageListener implements ViewPager.OnPageChangeListener {
    final DorveToFunctionSearchActivity searchActivity;

    FunctionSearchPageListener(DorveToFunctionSearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only selection updates the field, so currentTab changes once per page switch and not
        // during a drag.
        searchActivity.currentTab = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
