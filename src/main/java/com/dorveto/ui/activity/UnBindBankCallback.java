/*
 * Handles the bank-card unbind action for MyPersonSettingUnBindBankActivity. Every hook, including
 * onNextOption, has an empty body, so this class keeps a reference to the activity but changes
 * nothing on it.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ActionCallback;

/**
 * 文件描述: 解绑银行卡回调
 */
class UnBindBankCallback extends ActionCallback {
	/** 拥有该回调的Activity */
	final MyPersonSettingUnBindBankActivity activity;

	UnBindBankCallback(MyPersonSettingUnBindBankActivity owner, BaseActivity context,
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
