package com.dorveto.ui.wheel.widget.views;

/**
 * 滚轮滑动监听
 */
public interface WheelScrollListener {

	/**
	 * 开始滑动
	 */
	void onScrollingStarted(WheelView wheel);

	/**
	 * 滑动结束
	 */
	void onScrollingFinished(WheelView wheel);
}
