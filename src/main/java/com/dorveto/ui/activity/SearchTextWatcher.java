package com.dorveto.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

class SearchTextWatcher
    implements TextWatcher {
    final DorveToFunctionSearchActivity searchActivity;


    SearchTextWatcher(DorveToFunctionSearchActivity huobafunctionsearchactivity) {
        searchActivity = huobafunctionsearchactivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Log.e("devlog", "" + editable);
        searchActivity.refreshHistory();
        searchActivity.resultList.getAdapter().notifyDataSetChanged();
        if (TextUtils.isEmpty(editable)) {
            searchActivity.tabLayout.setVisibility(0);
            searchActivity.viewPager.setVisibility(0);
            searchActivity.resultList.setVisibility(8);
            return;
        } else {
            searchActivity.tabLayout.setVisibility(8);
            searchActivity.viewPager.setVisibility(8);
            searchActivity.resultList.setVisibility(0);
            return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
