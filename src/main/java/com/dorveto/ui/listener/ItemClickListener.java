/*
 * Callback a list uses to report which row was tapped.
 */
package com.dorveto.ui.listener;

import android.view.View;

/**
 * 列表条目点击，position不含列表头
 */
public interface ItemClickListener {
    void onClick(View view, int position);
}
