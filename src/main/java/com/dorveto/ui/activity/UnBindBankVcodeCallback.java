/*
 * Receives the VcodeBean for the unbind verification-code request. Unlike the other callbacks
 * here, it extends ResultSubscriber and takes only the owner and context, with no URL or progress
 * flag. Every hook, onBindData included, is empty.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ResultSubscriber;
import com.dorveto.model.bean.VcodeBean;

/**
 * 文件描述: 解绑银行卡验证码回调
 */
class UnBindBankVcodeCallback extends ResultSubscriber<VcodeBean> {
	/** 拥有该回调的Activity */
	final MyPersonSettingUnBindBankActivity activity;

	UnBindBankVcodeCallback(MyPersonSettingUnBindBankActivity owner, BaseActivity context) {
		super(context);
		this.activity = owner;
	}

	@Override
	public void onException(Throwable e) {

	}

	@Override
	public void onErrorStatus(int errStatus) {

	}

	@Override
	public void onLoadingCompleted() {

	}

	@Override
	public void onBindData(VcodeBean data) {

	}
}
