/*
 * Keyboard action listener for the search activity that runs a search when the search key is
 * pressed.
 */
package com.dorveto.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    final DorveToFunctionSearchActivity searchActivity;

    SearchEditorActionListener(DorveToFunctionSearchActivity huobafunctionsearchactivity) {
        searchActivity = huobafunctionsearchactivity;
    }

    @Override
    public boolean onEditorAction(TextView textview, int actionId, KeyEvent keyevent) {
        // Only IME_ACTION_SEARCH is handled and consumed with true; other actions return false, so
        // the default handling still applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchActivity.performSearch();
            return true;
        }
        return false;
    }
}
