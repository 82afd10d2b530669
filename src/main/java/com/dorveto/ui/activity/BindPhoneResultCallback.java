/*
 * Finishes MyPersonSettingBindPhoneActivity when the bind or unbind action's onNextOption runs.
 * When useType is "2", it first hands the bound phone back to the caller. The other hooks are
 * empty.
 */
package com.dorveto.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.ActionCallback;

/**
 * 文件描述: 绑定成功后回调
 */
class BindPhoneResultCallback extends ActionCallback {
	/** 拥有该回调的Activity */
	final MyPersonSettingBindPhoneActivity activity;

	BindPhoneResultCallback(MyPersonSettingBindPhoneActivity owner, BaseActivity context,
			String url, Boolean hasProgress) {
		super(context, url, hasProgress);
		this.activity = owner;
	}

	@Override
	public void onErrorStatus(int errStatus) {
	}

	/**
	 * 绑定解绑 id绑定和手机号 下一步
	 */
	@Override
	public void onNextOption() {
		// TextUtils.equals treats a null useType as unequal, so only type "2" returns RESULT_OK
		// with the phone under "bind_phone"; for other types this callback sets no result before
		// finishing.
		if (TextUtils.equals("2", this.activity.useType)) {
			Intent intent = new Intent();
			intent.putExtra("bind_phone", this.activity.phone);
			this.activity.setResult(Activity.RESULT_OK, intent);
		}
		this.activity.finish();
	}

	@Override
	public void onFailture(Throwable e) {
	}

	@Override
	public void onLoadingCompleted() {
	}
}
