/*
 * Hands a fetched UserInfoBean to MySellAreaListActivity by storing it in userInfo and then
 * calling bindUserInfo. The error, failure and completion hooks are empty.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.UserInfoBean;

/**
 * 文件描述: 用户信息回调
 */
class SellAreaUserInfoCallback extends BaseDataCallback<UserInfoBean> {
	/** 拥有该回调的Activity */
	final MySellAreaListActivity activity;

	SellAreaUserInfoCallback(MySellAreaListActivity owner, BaseActivity context, String url,
			boolean hasProgress) {
		super(context, url, hasProgress);
		this.activity = owner;
	}

	@Override
	public void onErrorStatus(int errStatus) {
	}

	@Override
	public void onBindData(UserInfoBean data) {
		// The field is set first, so bindUserInfo, which takes no argument, runs after the new
		// bean is in place.
		this.activity.userInfo = data;
		this.activity.bindUserInfo();
	}

	@Override
	public void onFailture(Throwable e) {
	}

	@Override
	public void onLoadingCompleted() {
	}
}
