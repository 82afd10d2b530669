/*
 * Returns to MyPersonSettingActivity after the first bank-card binding request. onNextOption
 * starts that activity with FLAG_ACTIVITY_CLEAR_TOP, and the other ActionCallback hooks are empty.
 */
package com.dorveto.ui.activity;

import android.content.Intent;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ActionCallback;

/**
 * 文件描述: 绑定银行卡成功后返回个人设置页的回调
 */
class BindBankFirstCallback extends ActionCallback {
	/** 拥有该回调的Activity */
	final MyPersonSettingBindBankFirstActivity activity;

	BindBankFirstCallback(MyPersonSettingBindBankFirstActivity owner, BaseActivity context,
			String url, Boolean hasProgress) {
		super(context, url,hasProgress);
		this.activity = owner;
	}

	@Override
	public void onErrorStatus(int errStatus) {
	}

	@Override
	public void onNextOption() {
		Intent mIntent = new Intent(this.activity, MyPersonSettingActivity.class);
		// If MyPersonSettingActivity is already in the task, CLEAR_TOP closes every activity above
		// it, this one included; nothing here calls finish directly.
		mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.activity.startActivity(mIntent);
	}

	@Override
	public void onFailture(Throwable e) {
	}

	@Override
	public void onLoadingCompleted() {
	}
}
