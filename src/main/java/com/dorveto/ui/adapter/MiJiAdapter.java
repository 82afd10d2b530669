/*
 * Fills a RecyclerView with a fixed eight rows inflated from item_scene. No data list backs the
 * adapter. bindItem sets nothing, so every row shows the layout exactly as inflated.
 */
package com.dorveto.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorveto.R;

public class MiJiAdapter extends RecyclerView.Adapter<MiJiAdapter.MiJiViewHolder> {

    private Context context;

    public MiJiAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MiJiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MiJiViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public MiJiViewHolder createItemView(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_scene, parent, false);
        return new MiJiViewHolder(itemView);
    }

    /**
     * Leaves the holder untouched, so recycled rows keep whatever state the layout had.
     */
    public void bindItem(MiJiViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is always eight, with no list behind it.
        return 8;
    }

    public class MiJiViewHolder extends RecyclerView.ViewHolder {

        public MiJiViewHolder(View itemView) {
            super(itemView);
        }
    }

}
