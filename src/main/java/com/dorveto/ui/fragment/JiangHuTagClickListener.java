/*
 * Turns a tap on a tag into a selection: it takes the tag_value of the TagBean at the tapped
 * position and passes it to the fragment's selectListener.select_jh.
 */
package com.dorveto.ui.fragment;

import android.view.View;

import com.dorveto.model.bean.TagBean;
import com.dorveto.ui.listener.ItemClickListener;

import java.util.List;

class JiangHuTagClickListener implements ItemClickListener {
    final JiangHuTagCallback callback;
    final List items;

    JiangHuTagClickListener(JiangHuTagCallback callback, List items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void onClick(View view, int position) {
        callback.fragment.selectListener.select_jh(((TagBean) items.get(position)).getTag_value());
    }
}
