/*
 * Shows an array of scene strings as a RecyclerView list with one TextView row per entry. Creation
 * and binding forward to createSceneHolder and bindSceneHolder. The row count is the array length,
 * so the array must not be null.
 */
package com.dorveto.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorveto.R;

public class SceneAdapter extends RecyclerView.Adapter {

    private Context context;
    private String[] scenes;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSceneHolder((SceneViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSceneHolder(parent, viewType);
    }

    public SceneAdapter(Context context, String[] scenes) {
        this.context = context;
        this.scenes = scenes;
    }

    public SceneViewHolder createSceneHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_scene, parent, false);
        return new SceneViewHolder(view);
    }

    public void bindSceneHolder(SceneViewHolder holder, int position) {
        // Position indexes the array directly, with no header offset.
        holder.label.setText(scenes[position]);
    }

    @Override
    public int getItemCount() {
        return scenes.length;
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its enclosing adapter.
     */
    public class SceneViewHolder extends RecyclerView.ViewHolder {

        private final TextView label;

        public SceneViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.id_num);
        }
    }
}
