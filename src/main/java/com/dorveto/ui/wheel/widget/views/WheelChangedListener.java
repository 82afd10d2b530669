package com.dorveto.ui.wheel.widget.views;

/**
 * 滚轮选中项改变监听
 */
public interface WheelChangedListener {

	/**
	 * 当前选中项改变时回调
	 * @param wheel    ：滚轮
	 * @param oldValue ：原选中项序号
	 * @param newValue ：新选中项序号
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
