/*
 * Handles the save reply for MySellAreaListActivity. onBindData reloads the user info only when
 * the Repo message contains the success text, and the other hooks do nothing.
 */
package com.dorveto.ui.activity;

import android.util.Log;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.Repo;

/**
 * 文件描述：保存编辑用户信息回调
 *
 */
class SellAreaSaveCallback extends BaseDataCallback<Repo> {
	/**
	 * 拥有该回调的Activity
	 */
	final MySellAreaListActivity activity;

	SellAreaSaveCallback(MySellAreaListActivity owner, BaseActivity context, String url, boolean hasProgress) {
		super(context, url, hasProgress);
		this.activity = owner;
	}

	@Override
	public void onErrorStatus(int errStatus) {
	}

	@Override
	public void onBindData(Repo data) {
		// Success is judged by a substring of the server message, so a reply whose message lacks
		// that phrase leaves the page unchanged.
		if(data.message.contains("信息保存成功")){
			Log.e("DORVETO","信息保存成功");
			this.activity.loadUserInfo();
		}
	}

	@Override
	public void onFailture(Throwable e) {
	}

	@Override
	public void onLoadingCompleted() {
	}
}
