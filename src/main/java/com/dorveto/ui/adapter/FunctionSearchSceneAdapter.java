/*
 * Shows scene names in a RecyclerView, one name per row and at most ten rows. The overridden
 * create and bind callbacks forward to the typed createHolder and bindViewHolder, so every holder
 * is a SceneViewHolder.
 */
package com.dorveto.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorveto.R;

import java.util.ArrayList;

public class FunctionSearchSceneAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<String> sceneNames;

    public FunctionSearchSceneAdapter(Context context, ArrayList<String> sceneNames) {
        this.context = context;
        this.sceneNames = sceneNames;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SceneViewHolder) holder, position);
    }

    public SceneViewHolder createHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_scene, parent, false);
        return new SceneViewHolder(rootView);
    }

    public void bindViewHolder(SceneViewHolder holder, int position) {
        // The TextView found by R.id.id_num holds the scene name itself.
        holder.numberText.setText(sceneNames.get(position));
    }

    @Override
    public int getItemCount() {
        // Caps the list at ten rows: 4 names give 4 rows, and 15 names give 10, so names past
        // index 9 are never bound.
        return sceneNames.size() <= 10 ? sceneNames.size() : 10;
    }

    public class SceneViewHolder extends RecyclerView.ViewHolder {
        private final TextView numberText;

        public SceneViewHolder(View itemView) {
            super(itemView);
            numberText = (TextView) itemView.findViewById(R.id.id_num);
        }
    }
}
