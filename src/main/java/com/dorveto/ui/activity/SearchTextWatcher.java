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
        if (TextUtils.isEmpty(editable)) {
            searchActivity.emptyQueryView.setVisibility(0);
            searchActivity.emptyQueryExtraView.setVisibility(0);
            searchActivity.queryResultView.setVisibility(8);
            return;
        } else {
            searchActivity.emptyQueryView.setVisibility(8);
            searchActivity.emptyQueryExtraView.setVisibility(8);
            searchActivity.queryResultView.setVisibility(0);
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
