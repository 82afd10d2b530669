/*
 * Supplies item views to WheelView. getItem fills a reused or newly inflated layout with the
 * subclass's text, and getEmptyItem fills the padding slots beyond either end of the data. Every
 * TextView ever filled is remembered in itemViews, so callers can restyle them later. Data-set
 * observers are kept in a list that is created on first registration.
 */
package com.dorveto.ui.wheel.widget.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮文字适配器：每项由 itemResource 布局生成，文字写入 itemTextResource 指定的 TextView
 * （为 0 时布局本身即 TextView）；构造时指定的选中项用大字号，其余用小字号。
 * getItemViews() 返回已生成的全部文字控件，供弹框按选中文字调整字号。
 */
public abstract class AbstractWheelAdapter {

	protected Context context;
	protected LayoutInflater inflater;

	protected int itemResourceId;// 条目布局
	protected int itemTextResourceId;// 条目文字控件

	private int currentIndex;// 初始选中项
	private int maxTextSize;// 选中项字号
	private int minTextSize;// 其他项字号

	private ArrayList<View> itemViews = new ArrayList<View>();// 已生成的文字控件
	private List<DataSetObserver> observers;

	protected AbstractWheelAdapter(Context context, int itemResource, int itemTextResource, int currentIndex,
			int maxTextSize, int minTextSize) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.itemResourceId = itemResource;
		this.itemTextResourceId = itemTextResource;
		this.currentIndex = currentIndex;
		this.maxTextSize = maxTextSize;
		this.minTextSize = minTextSize;
	}

	/**
	 * 设置条目文字控件 id
	 */
	public void setItemTextResource(int itemTextResourceId) {
		this.itemTextResourceId = itemTextResourceId;
	}

	/**
	 * 已生成的文字控件
	 */
	public ArrayList<View> getItemViews() {
		return itemViews;
	}

	/**
	 * 返回 index 项的视图，cachedView 不为空时复用它；index 越界时返回 null
	 */
	public View getItem(int index, View cachedView, ViewGroup parent) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		if (cachedView == null) {
			cachedView = inflater.inflate(itemResourceId, parent, false);
		}
		TextView textView = getTextView(cachedView);
		if (textView != null) {
			// Recycled views come back through here, so the contains check keeps each TextView
			// listed once. The list holds every TextView filled so far, not only the ones on
			// screen.
			if (!itemViews.contains(textView)) {
				itemViews.add(textView);
			}
			CharSequence text = getItemText(index);
			// A null item text is shown as an empty string rather than passed to setText.
			textView.setText(text == null ? "" : text);
			// The size is chosen by comparing with the index fixed at construction, not with the
			// wheel's live selection, so only that index gets maxTextSize here.
			textView.setTextSize(index == currentIndex ? maxTextSize : minTextSize);
		}
		return cachedView;
	}

	/**
	 * 首尾空白项（与普通项同一布局，没有文字）
	 */
	public View getEmptyItem(View cachedView, ViewGroup parent) {
		if (cachedView == null) {
			cachedView = inflater.inflate(itemResourceId, parent, false);
		}
		TextView textView = getTextView(cachedView);
		if (textView != null) {
			textView.setText("");
		}
		return cachedView;
	}

	private TextView getTextView(View view) {
		// With a text id of 0, the inflated root itself must be a TextView. With a non-zero id,
		// the view is looked up inside the root. A null result means the item is returned without
		// text or size being set.
		if (itemTextResourceId == 0 && view instanceof TextView) {
			return (TextView) view;
		}
		if (itemTextResourceId != 0) {
			View textView = view.findViewById(itemTextResourceId);
			if (textView instanceof TextView) {
				return (TextView) textView;
			}
		}
		return null;
	}

	/**
	 * 条目总数
	 */
	public abstract int getItemsCount();

	/**
	 * index 项的文字
	 */
	protected abstract CharSequence getItemText(int index);

	public void registerDataSetObserver(DataSetObserver observer) {
		// Created on first registration, so an adapter that is never observed allocates no list.
		if (observers == null) {
			observers = new LinkedList<DataSetObserver>();
		}
		observers.add(observer);
	}

	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observers != null) {
			observers.remove(observer);
		}
	}
}
