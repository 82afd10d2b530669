/*
 * Replaces MySellAreaListActivity's service list with the received WlServiceInfoBean list and
 * refreshes sellAdapter; failures and error statuses leave the old list in place.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.WlServiceInfoBean;

import java.util.List;

/**
 * 文件描述: 出售服务列表回调
 *
 */
class SellAreaServiceListCallback extends BaseDataCallback<List<WlServiceInfoBean>> {
	/** 拥有该回调的Activity */
	final MySellAreaListActivity activity;

	SellAreaServiceListCallback(MySellAreaListActivity owner, BaseActivity context, String url, boolean hasProgress) {
		super(context, url, hasProgress);
		this.activity = owner;
	}

	@Override
	public void onErrorStatus(int errStatus) {
	}

	@Override
	public void onBindData(List<WlServiceInfoBean> data) {
		// The selection is cleared along with the list, since idList stores row positions that
		// would point at different services after the reload.
		activity.idList.clear();
		activity.serviceList.clear();
		activity.serviceList.addAll(data);
		activity.sellAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFailture(Throwable e) {
	}

	@Override
	public void onLoadingCompleted() {
	}
}
