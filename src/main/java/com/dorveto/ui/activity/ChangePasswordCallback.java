/*
 * Receives the result of the new-login-password request for MyPersonSettingChangePasswordActivity.
 * Every ActionCallback hook here, onNextOption included, has an empty body, so the stored activity
 * is never touched by this class.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ActionCallback;

/**
 * 文件描述: 设置新登录密码回调
 */
class ChangePasswordCallback extends ActionCallback {
	/** 拥有该回调的Activity */
	final MyPersonSettingChangePasswordActivity activity;

	ChangePasswordCallback(MyPersonSettingChangePasswordActivity owner, BaseActivity context,
			String url, Boolean hasProgress) {
		super(context, url, hasProgress);
		this.activity = owner;
	}

	@Override
	public void onErrorStatus(int errStatus) {
	}

	@Override
	public void onNextOption() {

	}

	@Override
	public void onFailture(Throwable e) {
	}

	@Override
	public void onLoadingCompleted() {
	}
}
