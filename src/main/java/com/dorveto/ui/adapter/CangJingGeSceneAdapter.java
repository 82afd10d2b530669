/*
 * Shows one text row per string in the array by inflating item_scene for each row and putting the
 * string into its id_num view. The RecyclerView overrides only forward to the public createHolder
 * and bindHolder.
 */
package com.dorveto.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorveto.R;

public class CangJingGeSceneAdapter extends RecyclerView.Adapter {
    private Context context;
    private String[] items;

    public CangJingGeSceneAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only builds SceneHolder, and position stays below
        // items.length because getItemCount reports that length.
        bindHolder((SceneHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // An empty array gives no rows, and a null array throws here.
        return items.length;
    }

    public SceneHolder createHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params, and
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_scene, parent, false);
        return new SceneHolder(view);
    }

    public void bindHolder(SceneHolder holder, int position) {
        holder.numberView.setText(items[position]);
    }

    public class SceneHolder extends RecyclerView.ViewHolder {
        private final TextView numberView;

        public SceneHolder(View itemView) {
            super(itemView);
            numberView = (TextView) itemView.findViewById(R.id.id_num);
        }
    }
}
