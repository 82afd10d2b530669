/*
 * Handles the reply to a verification-code request for MyPersonSettingBindPhoneActivity.
 * onBindData logs the VcodeBean, stores its code in the activity's pendingPhone field and puts it
 * into codeInput.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;
import quavilio.six.util.Logger;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.VcodeBean;

class BindPhoneVcodeCallback extends BaseDataCallback<VcodeBean> {
	/** 拥有该回调的Activity */
	final MyPersonSettingBindPhoneActivity activity;

	BindPhoneVcodeCallback(MyPersonSettingBindPhoneActivity owner, BaseActivity context,
			String url, boolean hasProgress) {
		super(context, url, hasProgress);
		this.activity = owner;
	}

	@Override
	public void onErrorStatus(int errStatus) {

	}

	@Override
	public void onBindData(VcodeBean data) {
		Logger.infoWithTag("DORVETO", data+"");
		Logger.infoWithTag("devtag", data.getCode()+"===");
		// pendingPhone holds the code here, not a phone number, and the input is filled from that
		// field, so the two always carry the same value.
		this.activity.pendingPhone=data.getCode();
		this.activity.codeInput.setText(this.activity.pendingPhone);
    }

	@Override
	public void onFailture(Throwable e) {
	}

	@Override
	public void onLoadingCompleted() {
	}
}
