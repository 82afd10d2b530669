/*
 * Replays a past search when a history row is tapped. The result tabs are shown in place of
 * resultList, the input gets the chosen entry, and then performSearch is called.
 */
package com.dorveto.ui.activity;

import android.view.View;

import com.dorveto.ui.listener.ItemClickListener;

class FunctionSearchHistoryItemClickListener implements ItemClickListener {
    final DorveToFunctionSearchActivity searchActivity;

    FunctionSearchHistoryItemClickListener(DorveToFunctionSearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onClick(View view, int position) {
        searchActivity.tabLayout.setVisibility(View.VISIBLE);
        searchActivity.viewPager.setVisibility(View.VISIBLE);
        searchActivity.resultList.setVisibility(View.GONE);
        // position indexes historyList directly, with no header offset.
        searchActivity.searchInput.setText(searchActivity.historyList.get(position));
        searchActivity.performSearch();
    }
}
