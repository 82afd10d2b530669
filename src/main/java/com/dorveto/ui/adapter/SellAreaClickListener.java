/*
 * Row click handler that keeps at most one position in its SellAreaAdapter's selected list, then
 * calls notifyDataSetChanged so every row redraws its check state.
 */
package com.dorveto.ui.adapter;

import android.view.View;

import com.dorveto.ui.holder.ServiceViewHolder;

class SellAreaClickListener implements View.OnClickListener {
    final SellAreaAdapter adapter;
    final ServiceViewHolder holder;

    SellAreaClickListener(SellAreaAdapter adapter, ServiceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // single selection: tapping the selected item clears it, otherwise it becomes the only selection
        if (this.adapter.selected.contains(Integer.valueOf(this.holder.getAdapterPosition()))) {
            this.adapter.selected.clear();
        } else {
            this.adapter.selected.clear();
            this.adapter.selected.add(Integer.valueOf(this.holder.getAdapterPosition()));
        }
        // A full refresh is used because the row that was checked before, wherever it is, has to
        // be unchecked as well.
        this.adapter.notifyDataSetChanged();
    }
}
