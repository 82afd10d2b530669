/*
 * Closes MyPersonSettingSignatureActivity after the signature request. onBindData ignores the
 * returned UserInfoEditBean, and the page is finished in onLoadingCompleted, not in onBindData as
 * ChangeNickNameCallback does.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.UserInfoEditBean;

class SignatureCallback extends BaseDataCallback<UserInfoEditBean> {
	/** 拥有该回调的Activity */
	final MyPersonSettingSignatureActivity activity;

	SignatureCallback(MyPersonSettingSignatureActivity owner, BaseActivity context,
			String url, boolean hasProgress) {
		super(context, url, hasProgress);
		this.activity = owner;
	}

	@Override
	public void onErrorStatus(int errStatus) {

	}

	@Override
	public void onBindData(UserInfoEditBean data) {

	}

	@Override
	public void onFailture(Throwable e) {
	}

	@Override
	public void onLoadingCompleted() {
		// Neither onErrorStatus nor onFailture closes the page, so closing rests on this hook
		// alone.
		this.activity.finish();
	}
}
