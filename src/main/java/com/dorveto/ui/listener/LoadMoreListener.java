/*
 * Single callback a list fires when more rows are needed.
 */
package com.dorveto.ui.listener;

/**
 * 列表滑到底部加载更多
 */
public interface LoadMoreListener {
    void onLoading();
}
