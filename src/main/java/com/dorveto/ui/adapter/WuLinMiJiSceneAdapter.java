/*
 * Shows each string of a label array as one item_scene row, written into the TextView with id
 * id_num. The row count is the array length, and the array is held by reference.
 */
package com.dorveto.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorveto.R;

public class WuLinMiJiSceneAdapter extends RecyclerView.Adapter<WuLinMiJiSceneAdapter.SceneViewHolder> {

    private Context context;
    private String[] labels;

    public WuLinMiJiSceneAdapter(Context context, String str[]) {
        this.context = context;
        this.labels = str;

    }

    @Override
    public SceneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_scene, parent, false);

        return new SceneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SceneViewHolder holder, int position) {
        // The position indexes labels directly, which stays in range because getItemCount returns
        // labels.length.
        holder.label.setText(labels[position]);
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    public class SceneViewHolder extends RecyclerView.ViewHolder {
        private final TextView label;


        public SceneViewHolder(View itemView) {
            super(itemView);
            // The label view is looked up once per holder, not on every bind.
            label = (TextView) itemView.findViewById(R.id.id_num);
        }

    }
}
