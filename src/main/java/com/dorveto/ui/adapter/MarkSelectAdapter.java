/*
 * A BaseAdapter for list-style views that draws each label as a chip, styled by whether the flag
 * at the same index in selected is set. getCount uses the length of selected, so labels must have
 * at least that many entries. The flag array is held by reference, so a caller can flip entries
 * and call notifyDataSetChanged to restyle the chips.
 */
package com.dorveto.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorveto.R;

public class MarkSelectAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private boolean[] selected;
    private String[] labels;

    public MarkSelectAdapter(Context context, boolean[] selected, String[] str) {
        this.context = context;
        this.selected = selected;
        inflater = LayoutInflater.from(context);
        labels = str;
    }


    @Override
    public int getCount() {
        return selected.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed selection flag, not the label text.
        return selected[position];
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    @SuppressLint("NewApi")
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored; with a null root, the
        // layout's root layout params are not applied.
        View view = inflater.inflate(R.layout.activity_book_libs_up_video_mark, null);
        TextView name = (TextView) view.findViewById(R.id.tv_book_libs_mark_item_name);
        name.setText(labels[position]);
        // An unselected flag gets the "_un" border drawable and the unselected text color, and a
        // selected flag gets the plain drawable and the title color.
        if (!selected[position]) {
            name.setBackground(context.getResources().getDrawable(R.drawable.shape_yuanjiao_juxin_biankuang_yellow_un));
            name.setTextColor(context.getResources().getColor(R.color.text_book_libs_item_unselet));
        } else {
            name.setBackground(context.getResources().getDrawable(R.drawable.shape_yuanjiao_juxin_biankuang_yellow));
            name.setTextColor(context.getResources().getColor(R.color.text_book_libs_item_title));
        }

        return view;
    }
}
