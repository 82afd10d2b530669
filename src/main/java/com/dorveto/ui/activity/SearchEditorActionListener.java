package com.dorveto.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    final DorveToFunctionSearchActivity searchActivity;

    SearchEditorActionListener(DorveToFunctionSearchActivity huobafunctionsearchactivity) {
        searchActivity = huobafunctionsearchactivity;
    }

    @Override
    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
        boolean flag1;
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (i == 3) {
            searchActivity.performSearch();
            flag1 = true;
        } else {
            flag1 = false;
        }
        return flag1;
    }
}
