/*
 * Fills a RecyclerView with placeholder rows inflated from item_test_layout, ten by default.
 * onBindViewHolder sets nothing, so every row shows the layout as inflated. setItemCount changes
 * the count and has the RecyclerView rebind all rows.
 */
package com.dorveto.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorveto.R;

public class TestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private int itemCount = 10;

    public TestAdapter(Context context) {
        this.context = context;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        // A full refresh is used because the new count may be larger or smaller by any amount.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_test_layout, parent, false);
        return new TestViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Returns whatever setItemCount last stored, or 10 if it was never called.
        return this.itemCount;
    }

    public class TestViewHolder extends RecyclerView.ViewHolder {

        public TestViewHolder(View itemView) {
            super(itemView);
        }
    }

}
