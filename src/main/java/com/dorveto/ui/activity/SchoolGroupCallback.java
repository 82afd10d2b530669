/*
 * Loads the user's group into MySchoolActivity. onBindData stores the GroupBean in groupInfo and
 * then calls bindGroupInfo, while an error status closes the page.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.GroupBean;

/**
 * 文件描述: 我的群组信息回调
 */
class SchoolGroupCallback extends BaseDataCallback<GroupBean> {
	/** 拥有该回调的Activity */
	final MySchoolActivity activity;

	SchoolGroupCallback(MySchoolActivity owner, BaseActivity context, String url,
			boolean hasProgress) {
		super(context, url, hasProgress);
		this.activity = owner;
	}

	@Override
	public void onErrorStatus(int errStatus) {
		// An error status finishes the page instead of leaving it without group data; onFailture,
		// by contrast, does not close it.
		this.activity.finish();
	}

	@Override
	public void onBindData(GroupBean data) {
		this.activity.groupInfo = data;
		this.activity.bindGroupInfo();
	}

	@Override
	public void onFailture(Throwable e) {
	}

	@Override
	public void onLoadingCompleted() {
	}
}
