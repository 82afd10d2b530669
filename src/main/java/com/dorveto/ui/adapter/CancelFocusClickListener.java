/*
 * Serves as the single click handler for every cancel-focus button in FocusAdapter. It closes any
 * open swipe rows, then reads the row position from the button's tag and starts the cancel
 * request.
 */
package com.dorveto.ui.adapter;

import android.view.View;

import com.dorveto.R;

class CancelFocusClickListener implements View.OnClickListener {
    final FocusAdapter adapter;

    CancelFocusClickListener(FocusAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel_focus) {
            adapter.closeOpenedLayouts();
            Integer position = (Integer) v.getTag();
            adapter.cancelFocus(position, 0);
        }
    }
}
