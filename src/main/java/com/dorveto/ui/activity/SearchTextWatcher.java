/*
 * Text watcher for the search box. After every change it refreshes the history and redraws the
 * result list, then switches views: empty text shows the tabs and pager, while any text shows the
 * result list instead.
 */
package com.dorveto.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

class SearchTextWatcher
    implements TextWatcher {
    final DorveToFunctionSearchActivity searchActivity;


    SearchTextWatcher(DorveToFunctionSearchActivity huobafunctionsearchactivity) {
        searchActivity = huobafunctionsearchactivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Log.e("devlog", "" + editable);
        // The history is refreshed and the result adapter redrawn on every change, before the
        // visibility switch.
        searchActivity.refreshHistory();
        searchActivity.resultList.getAdapter().notifyDataSetChanged();
        // TextUtils.isEmpty treats null and zero length alike; a single space counts as text and
        // shows the result list.
        if (TextUtils.isEmpty(editable)) {
            searchActivity.tabLayout.setVisibility(View.VISIBLE);
            searchActivity.viewPager.setVisibility(View.VISIBLE);
            searchActivity.resultList.setVisibility(View.GONE);
            return;
        } else {
            searchActivity.tabLayout.setVisibility(View.GONE);
            searchActivity.viewPager.setVisibility(View.GONE);
            searchActivity.resultList.setVisibility(View.VISIBLE);
            return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
