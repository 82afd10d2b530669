/*
 * Closes MyPersonSettingRealNameActivity after the real-name request. The UserRealNameBean passed
 * to onBindData is discarded, and the page is finished in onLoadingCompleted rather than when data
 * is bound.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.UserRealNameBean;

class RealNameCallback extends BaseDataCallback<UserRealNameBean> {
	/** 拥有该回调的Activity */
	final MyPersonSettingRealNameActivity activity;

	RealNameCallback(MyPersonSettingRealNameActivity owner, BaseActivity context,
			String url, boolean hasProgress) {
		super(context, url, hasProgress);
		this.activity = owner;
	}

	@Override
	public void onErrorStatus(int errStatus) {

	}

	@Override
	public void onBindData(UserRealNameBean data) {

	}

	@Override
	public void onFailture(Throwable e) {
	}

	@Override
	public void onLoadingCompleted() {
		// Closing here does not depend on onBindData having received anything.
		this.activity.finish();
	}
}
