/*
 * Keeps at most one service selected in MySellAreaListActivity. idList holds the selected row
 * position and selectedManualId holds that row's s_id. Each click toggles or moves the selection,
 * then refreshes the adapter and scrolls to the row.
 */
package com.dorveto.ui.activity;

import android.view.View;

import com.dorveto.model.bean.WlServiceInfoBean;
import com.dorveto.ui.listener.ItemClickListener;

/**
 * 出售服务列表响应器
 *
 */
class SellAreaItemClickListener implements ItemClickListener {

	/** 拥有该回调的Activity */
	final MySellAreaListActivity activity;

	SellAreaItemClickListener(MySellAreaListActivity activity) {
		this.activity = activity;
	}

	/**
	 * 点击后需要一个选中标记 如果有相同的见多时 需要移除 同时清空列表 保持只能单选
	 * 如果没有 则需要添加 同时需要把之前的已选择移除 只能同时存在一条数据
	 * @param v
	 * @param position
	 */
	@Override
	public void onClick(View v, int position) {
		if (activity.idList.contains(position)) {
			activity.idList.clear();
			activity.selectedManualId = null;
		} else {
			activity.idList.clear();
			activity.idList.add(position);
			// position indexes serviceList directly, so it has to match the adapter's row order.
			activity.selectedManualId = ((WlServiceInfoBean) activity.serviceList.get(position)).getS_id();
		}
		activity.sellAdapter.notifyDataSetChanged();
		activity.sellRecycleView.scrollToPosition(position);
	}

}
