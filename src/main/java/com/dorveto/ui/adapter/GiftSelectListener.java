/*
 * Click handler for one gift cell that moves a single selection highlight inside a GiftAdapter.
 * selectedIndex encodes row * 10 + column. Before the clicked view is marked, the old highlight is
 * cleared only when it lies in this listener's row, because it is looked up among the clicked
 * view's siblings.
 */
package com.dorveto.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.dorveto.R;

class GiftSelectListener implements View.OnClickListener {
    final GiftAdapter adapter;
    final int row;
    final int index;

    GiftSelectListener(GiftAdapter adapter, int row, int index) {
        this.adapter = adapter;
        this.row = row;
        this.index = index;
    }

    @Override
    public void onClick(View v) {

        // Example: selectedIndex 23 means row 2, child 3, and it is cleared only when this
        // listener's row is 2. A negative index means nothing is selected yet.
        if ((v.getParent() instanceof ViewGroup) && adapter.selectedIndex >= 0 && (adapter.selectedIndex / 10) == this.row) {
            View preSelected = ((ViewGroup) v.getParent()).getChildAt(adapter.selectedIndex % 10);
            if (preSelected != null) {
                preSelected.setBackgroundColor(ContextCompat.getColor(this.adapter.context, R.color.transparent));
            }
        }
        adapter.selectedIndex = this.index;
        v.setBackgroundResource(R.mipmap.gift_select_img);
    }
}
