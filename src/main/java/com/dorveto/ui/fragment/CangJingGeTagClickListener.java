/*
 * Turns a tap on a tag row into a select_cjg call on the activity of the fragment, reached through
 * the TagListCallback that created this listener.
 */
package com.dorveto.ui.fragment;

import android.view.View;

import com.dorveto.model.bean.TagBean;
import com.dorveto.ui.listener.ItemClickListener;

import java.util.List;

/**
 * Tag click listener
 */
class CangJingGeTagClickListener implements ItemClickListener {
    final TagListCallback parent;
    final List tags;

    CangJingGeTagClickListener(TagListCallback parent, List tags) {
        this.parent = parent;
        this.tags = tags;
    }

    @Override
    public void onClick(View v, int position) {
        // Each item is cast to TagBean, and the position indexes the same list that was given to
        // the constructor.
        parent.owner.activity.select_cjg(((TagBean) tags.get(position)).getTag_value());
    }
}
