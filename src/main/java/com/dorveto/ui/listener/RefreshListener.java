/*
 * Single no-argument callback invoked when the list is pulled down.
 */
package com.dorveto.ui.listener;

/**
 * 列表下拉刷新
 */
public interface RefreshListener {
    void onRefresh();
}
