/*
 * Draws a vertical wheel of adapter items, with the selected item centred between two grey lines.
 * Touch events go to a WheelTouchScroller built with a WheelScrollCallback on this view. doScroll
 * takes pixel deltas, turns whole item heights into setCurrentItem calls that notify the change
 * listeners, and keeps the remainder in scrollOffset for drawing. Before measuring and on every
 * draw, rebuildItems fills an offscreen LinearLayout with views for the items around the
 * selection, padding out-of-range positions with empty items. layoutItems then measures that
 * layout to learn itemHeight.
 */
package com.dorveto.ui.wheel.widget.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.dorveto.ui.wheel.widget.adapters.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮选择器：竖直排列适配器给出的条目，选中项居中，上下滑动（含惯性）切换选中项。
 * 条目放在一个不挂到窗口上的 LinearLayout 里，每次绘制时测量、布局后画到画布上。
 */
public class WheelView extends View {

	private static final int DEF_VISIBLE_ITEMS = 5;// 默认可见条目数
	private static final int PADDING = 10;// 左右留白

	private int currentItem = 0;// 当前选中项
	private int visibleItems = DEF_VISIBLE_ITEMS;// 可见条目数
	private int itemHeight = 0;// 条目高度

	private AbstractWheelAdapter viewAdapter;
	private WheelDataObserver dataObserver = new WheelDataObserver(this);

	WheelTouchScroller touchScroller;
	boolean scrollingPerformed;// 是否正在滑动
	/**
	 * After doScroll this stays within half an item height of zero, except when the selection was
	 * clamped at either end.
	 */
	int scrollOffset;// 滑动偏移（像素，正数为向下）

	private LinearLayout itemsLayout;// 条目容器
	private int firstItem;// 容器中第一项的序号（可为负，越界项为空白项）
	private List<View> recycledItems = new LinkedList<View>();
	private List<View> recycledEmptyItems = new LinkedList<View>();
	/**
	 * Runs parallel to itemsLayout's children. Each entry is true where the child came from
	 * getEmptyItem, and it decides which recycle list the child returns to. addItem and
	 * recycleChild keep the two lists in step.
	 */
	private ArrayList<Boolean> emptyFlags = new ArrayList<Boolean>();

	private Paint linePaint;

	private List<WheelChangedListener> changingListeners = new LinkedList<WheelChangedListener>();
	private List<WheelScrollListener> scrollingListeners = new LinkedList<WheelScrollListener>();

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		touchScroller = new WheelTouchScroller(context, new WheelScrollCallback(this));
		itemsLayout = new LinearLayout(context);
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setColor(0xFFCCCCCC);
		linePaint.setStrokeWidth(2);
	}

	/**
	 * 设置可见条目数
	 */
	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	/**
	 * 设置适配器
	 */
	public void setViewAdapter(AbstractWheelAdapter adapter) {
		if (viewAdapter != null) {
			viewAdapter.unregisterDataSetObserver(dataObserver);
		}
		viewAdapter = adapter;
		if (viewAdapter != null) {
			viewAdapter.registerDataSetObserver(dataObserver);
		}
		invalidateWheel(true);
	}

	public AbstractWheelAdapter getViewAdapter() {
		return viewAdapter;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * 选中 index 项（不带动画）；越界的序号被忽略
	 */
	public void setCurrentItem(int index) {
		if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return;
		}
		if (index < 0 || index >= viewAdapter.getItemsCount()) {
			return;
		}
		// Listeners fire only on a real change, so setting the same index twice notifies nobody.
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			notifyChangingListeners(old, currentItem);
			invalidate();
		}
	}

	public void addChangingListener(WheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(WheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	protected void notifyChangingListeners(int oldValue, int newValue) {
		for (WheelChangedListener listener : changingListeners) {
			listener.onChanged(this, oldValue, newValue);
		}
	}

	void notifyScrollingStarted() {
		for (WheelScrollListener listener : scrollingListeners) {
			listener.onScrollingStarted(this);
		}
	}

	void notifyScrollingFinished() {
		for (WheelScrollListener listener : scrollingListeners) {
			listener.onScrollingFinished(this);
		}
	}

	/**
	 * 数据改变时刷新；clearCaches 为 true 时丢弃已生成的条目视图并归零偏移
	 */
	void invalidateWheel(boolean clearCaches) {
		if (clearCaches) {
			recycledItems.clear();
			recycledEmptyItems.clear();
			itemsLayout.removeAllViews();
			emptyFlags.clear();
			scrollOffset = 0;
		} else {
			// Without clearing, the current children go to the recycle lists, so the next rebuild
			// reuses them instead of inflating new views.
			recycleAll();
		}
		invalidate();
	}

	/**
	 * 按 delta 像素滑动：整条目的位移换成选中项的改变，余下的留在 scrollOffset 里
	 */
	void doScroll(int delta) {
		// Example with item height 40 and currentItem 5: an offset of 70 gives count 1 and fixPos
		// 30. That is above half of 40, so pos becomes 3 and count 2, and scrollOffset ends at 70
		// − 80 = −10. A positive (downward) offset selects lower indexes.
		scrollOffset += delta;
		int height = getItemHeight();
		if (viewAdapter == null || height == 0) {
			invalidate();
			return;
		}
		// Java integer division and % truncate toward zero, so count and fixPos both carry the
		// sign of scrollOffset.
		int count = scrollOffset / height;
		int pos = currentItem - count;
		int itemCount = viewAdapter.getItemsCount();

		// 超过半个条目的余量算作下一项
		int fixPos = scrollOffset % height;
		if (Math.abs(fixPos) <= height / 2) {
			fixPos = 0;
		}
		// At either end the selection is clamped, and count is reset to the steps actually taken,
		// so the unmatched pixels stay in scrollOffset.
		if (pos < 0) {
			count = currentItem;
			pos = 0;
		} else if (pos >= itemCount) {
			count = currentItem - itemCount + 1;
			pos = itemCount - 1;
		} else if (pos > 0 && fixPos > 0) {
			pos--;
			count++;
		} else if (pos < itemCount - 1 && fixPos < 0) {
			pos++;
			count--;
		}

		// The offset is read before setCurrentItem runs the change listeners, so the remainder is
		// computed from the pre-notification value even if a listener changes scrollOffset
		// (setViewAdapter zeroes it through invalidateWheel).
		int offset = scrollOffset;
		if (pos != currentItem) {
			setCurrentItem(pos);
		} else {
			invalidate();
		}
		scrollOffset = offset - count * height;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || viewAdapter == null) {
			return true;
		}
		// Asking the parent not to intercept during moves keeps an enclosing scrolling container
		// from taking over the vertical drag.
		if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return touchScroller.onTouchEvent(event);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// Items are rebuilt first so itemsLayout has children from which to take a natural width
		// and an itemHeight.
		rebuildItems();

		int width;
		if (widthMode == MeasureSpec.EXACTLY) {
			width = widthSize;
		} else {
			// An unconstrained measure yields the width of the widest item; the padding on both
			// sides is then added.
			itemsLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			width = itemsLayout.getMeasuredWidth() + 2 * PADDING;
			width = Math.max(width, getSuggestedMinimumWidth());
			if (widthMode == MeasureSpec.AT_MOST) {
				width = Math.min(width, widthSize);
			}
		}
		layoutItems(width);

		int height;
		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		} else {
			// Example: itemHeight 40 and five visible items ask for 200 px unless the parent fixes
			// the height.
			height = Math.max(getItemHeight() * visibleItems, getSuggestedMinimumHeight());
			if (heightMode == MeasureSpec.AT_MOST) {
				height = Math.min(height, heightSize);
			}
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return;
		}
		rebuildItems();
		layoutItems(getWidth());

		int height = getItemHeight();
		// 选中项居中
		int top = (currentItem - firstItem) * height + (height - getHeight()) / 2;
		canvas.save();
		// Adding scrollOffset shifts the content by the unfinished part of a drag.
		canvas.translate(PADDING, -top + scrollOffset);
		itemsLayout.draw(canvas);
		canvas.restore();

		// 选中项上下的分隔线
		int center = getHeight() / 2;
		canvas.drawLine(0, center - height / 2, getWidth(), center - height / 2, linePaint);
		canvas.drawLine(0, center + height / 2, getWidth(), center + height / 2, linePaint);
	}

	private void layoutItems(int width) {
		int itemsWidth = Math.max(width - 2 * PADDING, 0);
		itemsLayout.measure(MeasureSpec.makeMeasureSpec(itemsWidth, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		itemsLayout.layout(0, 0, itemsWidth, itemsLayout.getMeasuredHeight());
		if (itemsLayout.getChildCount() > 0) {
			// The item height is taken from the first child only.
			itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
		}
	}

	private int getItemHeight() {
		if (itemHeight != 0) {
			return itemHeight;
		}
		// Before any layout has produced an itemHeight, the view height is split evenly among the
		// visible items, and the max guards against a count of zero.
		return getHeight() / Math.max(visibleItems, 1);
	}

	/**
	 * 让容器正好装下需要显示的条目范围：范围内已有的视图保留（字号等状态不变），
	 * 移出范围的回收，新进入的向适配器要
	 */
	private void rebuildItems() {
		if (viewAdapter == null) {
			return;
		}
		// Example: five visible items give half 3, so items currentItem−3 through currentItem+3
		// are built. Each whole item height held in scrollOffset adds one more item on both sides.
		int half = visibleItems / 2 + 1;
		int height = itemHeight;
		if (height > 0) {
			half += Math.abs(scrollOffset) / height;
		}
		int first = currentItem - half;
		int last = currentItem + half;

		int childCount = itemsLayout.getChildCount();
		if (childCount > 0) {
			int oldLast = firstItem + childCount - 1;
			// 去掉范围外的
			for (int i = oldLast; i >= firstItem; i--) {
				if (i < first || i > last) {
					recycleChild(i - firstItem);
				}
			}
			if (itemsLayout.getChildCount() == 0) {
				firstItem = first;
			} else {
				// If items were trimmed from the front, the remaining children start at first, so
				// firstItem moves up to it.
				firstItem = Math.max(firstItem, first);
			}
		} else {
			firstItem = first;
		}
		// 补上前面缺的
		while (firstItem > first) {
			firstItem--;
			addItem(firstItem, true);
		}
		// 补上后面缺的
		int index = firstItem + itemsLayout.getChildCount();
		while (index <= last) {
			addItem(index, false);
			index++;
		}
	}

	private void addItem(int index, boolean first) {
		View view = null;
		// Positions before 0 or past the last item become empty slots, which centres the first and
		// last items.
		boolean empty = index < 0 || index >= viewAdapter.getItemsCount();
		if (!empty) {
			// The oldest recycled view of the matching kind is reused before a new one is
			// inflated.
			view = viewAdapter.getItem(index, recycledItems.isEmpty() ? null : recycledItems.remove(0), itemsLayout);
		}
		// A null from getItem also falls back to an empty item, and the flag records it so it is
		// recycled as empty.
		if (view == null) {
			empty = true;
			view = viewAdapter.getEmptyItem(recycledEmptyItems.isEmpty() ? null : recycledEmptyItems.remove(0),
					itemsLayout);
		}
		if (first) {
			itemsLayout.addView(view, 0);
			emptyFlags.add(0, empty);
		} else {
			itemsLayout.addView(view);
			emptyFlags.add(empty);
		}
	}

	private void recycleChild(int childIndex) {
		View view = itemsLayout.getChildAt(childIndex);
		itemsLayout.removeViewAt(childIndex);
		// remove(int) removes by position and returns the stored Boolean, which is unboxed here.
		boolean empty = emptyFlags.remove(childIndex);
		if (empty) {
			recycledEmptyItems.add(view);
		} else {
			recycledItems.add(view);
		}
	}

	private void recycleAll() {
		for (int i = itemsLayout.getChildCount() - 1; i >= 0; i--) {
			recycleChild(i);
		}
	}
}
