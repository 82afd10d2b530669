/*
 * Ties a bank-card binding request to MyPersonSettingBindBankActivity. Of the ActionCallback
 * hooks, only onNextOption acts, and it finishes that activity. The error, failure and completion
 * hooks do nothing, so the page stays open unless onNextOption runs.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ActionCallback;

/**
 * 文件描述: 绑定银行卡回调
 */
class BindBankFinishCallback extends ActionCallback {
	/** 拥有该回调的Activity */
	final MyPersonSettingBindBankActivity activity;

	BindBankFinishCallback(MyPersonSettingBindBankActivity owner, BaseActivity context,
			String url, Boolean hasProgress) {
		super(context, url,hasProgress);
		this.activity = owner;
	}

	@Override
	public void onErrorStatus(int errStatus) {
	}

	//成功后销毁该Activity
	@Override
	public void onNextOption() {
		this.activity.finish();
	}

	@Override
	public void onFailture(Throwable e) {
	}

	@Override
	public void onLoadingCompleted() {
	}
}
