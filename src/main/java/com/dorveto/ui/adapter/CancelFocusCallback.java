/*
 * Finishes a cancel-focus request started by FocusAdapter.cancelFocus. onNextOption removes the
 * entry at the clicked row from whichever of the adapter's two lists holds it, then refreshes the
 * whole list. The failure, completion and error hooks do nothing.
 */
package com.dorveto.ui.adapter;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ActionCallback;

class CancelFocusCallback extends ActionCallback {
    final FocusAdapter adapter;
    final int position;

    CancelFocusCallback(FocusAdapter adapter, BaseActivity activity, String message, Boolean show, int position) {
        super(activity, message, show);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onNextOption() {
        // Rows 1 to focusList.size() map to focusList. With 3 focus entries, row 5 maps to
        // myFocusList index 5 - 2 - 3 = 0.
        if (position < adapter.focusList.size() + 2) {
            adapter.focusList.remove(position - 1);
        } else {
            adapter.myFocusList.remove(position - 2 - adapter.focusList.size());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailture(Throwable t) {
    }

    @Override
    public void onLoadingCompleted() {
    }

    @Override
    public void onErrorStatus(int status) {
    }
}
