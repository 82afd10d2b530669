/*
 * Fills MyRepairActivity's profile page from a UserInfoBean. onBindData first copies the bean's
 * fields into the activity's own fields. It then drives the school banner, the isHaveSchool
 * preference and the text and image views from those copies. The other hooks are empty, so a
 * failed request leaves the views unchanged by this class.
 */
package com.dorveto.ui.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import quavilio.six.base.BaseActivity;
import quavilio.six.util.PreferenceUtils;

import com.dorveto.R;
import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.UserInfoBean;

/**
 * 文件描述: 查看个人主页
 */
class RepairUserInfoCallback extends BaseDataCallback<UserInfoBean> {
	/** 拥有该回调的Activity */
	final MyRepairActivity activity;

	RepairUserInfoCallback(MyRepairActivity owner, BaseActivity context, String url,
			boolean hasProgress) {
		super(context, url, hasProgress);
		this.activity = owner;
	}

	@Override
	public void onErrorStatus(int errStatus) {
	}

	@Override
	public void onBindData(UserInfoBean data) {
		// The views below read these fields.
		this.activity.displayUserId = data.getUser_id();
		this.activity.currentFire = data.getUser_fire();
		this.activity.userPhone = data.getUser_phone();
		this.activity.userSex = data.getUser_sex();
		this.activity.historyFire = data.getUser_history_fire();
		this.activity.userName = data.getUser_name();
		this.activity.userSign = data.getUser_text();
		this.activity.focusCount =data.getUser_focus();
		this.activity.fansCount = data.getUser_fans();
		this.activity.chatTargetHead = data.getUser_head();
		this.activity.constellation = data.getUser_constellation();
		this.activity.userCity = data.getUser_position();
		this.activity.groupId = data.getGroup_id();
		this.activity.groupName = data.getGroup_name();
		// followState starts from the server value here; RepairFocusOnCallback and
		// RepairFocusOffCallback later overwrite it locally with 1 or 0.
		this.activity.followState=data.getState();
		// Comparing as "0".equals(groupId) means a null groupId does not throw and falls into the
		// school branch.
		if ("0".equals(this.activity.groupId)){
			this.activity.schoolBgImage.setImageURI(Uri.parse("res:///"+ R.mipmap.myhome_school_head_bg));
			this.activity.schoolNameText.setVisibility(View.GONE);
			// The same decision is written to the isHaveSchool preference on every load, replacing
			// the earlier value.
			PreferenceUtils.putPreference("isHaveSchool",false);
		}else{
			this.activity.schoolBgImage.setImageURI(Uri.parse("res:///"+ R.mipmap.myhome_school_head_bg2));
			this.activity.schoolNameText.setVisibility(View.VISIBLE);
			this.activity.schoolNameText.setText(this.activity.groupName);
			PreferenceUtils.putPreference("isHaveSchool",true);
		}
		//用户头像显示
		this.activity.personHeadImage.setImageURI(Uri.parse(TextUtils.isEmpty(activity.chatTargetHead) ? "" : this.activity.chatTargetHead));
		//名字
		this.activity.personNameText.setText(this.activity.userName);
		//火掌柜等级
		this.activity.userLevelText.setViewMode(data.getUser_grade());
		//个人简介
		this.activity.introTextView.setText(this.activity.userSign);
		//关注数
		this.activity.focusCountView.setText(String.valueOf("+" + this.activity.focusCount));
		//粉丝数
		this.activity.fansCountView.setText(String.valueOf("+" + this.activity.fansCount));
		//火值
		this.activity.currentBalanceText.setText(String.valueOf("火值："+this.activity.currentFire));
		//个人星座
		this.activity.xinzuoText.setText(this.activity.constellation);
		//个人id
		this.activity.userIdText.setText(String.valueOf("(" + this.activity.displayUserId + ")"));
		/**现在关注状态**/
		if(this.activity.followState==0){
			this.activity.focusStateText.setBackgroundResource(R.mipmap.recommend_focus_on);
		}else{
			// Any followState other than 0, not just 1, shows the already-followed image; for
			// example, a state of 2 lands here too.
			this.activity.focusStateText.setBackgroundResource(R.mipmap.recommend_has_been_focus_on);
		}

	}

	@Override
	public void onFailture(Throwable e) {
	}

	@Override
	public void onLoadingCompleted() {
	}
}
