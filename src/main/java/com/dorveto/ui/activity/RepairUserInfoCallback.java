package com.dorveto.ui.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import quavilio.six.base.BaseActivity;
import quavilio.six.util.PreferenceUtils;

import com.dorveto.R;
import com.dorveto.api.net.HttpCallback;
import com.dorveto.model.bean.UserInfoBean;

/**
 * 文件描述: 查看个人主页
 */
class RepairUserInfoCallback extends HttpCallback<UserInfoBean> {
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
		// Each field takes the getter on its line, not what its name suggests: levelText holds the
		// user name, avatarUrl the fire value, introText the grade, and chatTargetHead the head
		// image. The views below read these fields.
		this.activity.nicknameText = data.getUser_id();
		this.activity.avatarUrl = data.getUser_fire();
		this.activity.coverUrl = data.getUser_phone();
		this.activity.repairTitle = data.getUser_sex();
		this.activity.signature = data.getUser_history_fire();
		this.activity.levelText = data.getUser_name();
		this.activity.fansCountText = data.getUser_text();
		this.activity.focusCountText =data.getUser_focus();
		this.activity.commentText = data.getUser_fans();
		this.activity.introText = data.getUser_grade();
		this.activity.chatTargetHead = data.getUser_head();
		this.activity.schoolGroupName = data.getUser_constellation();
		this.activity.fireCount = data.getUser_attestation();
		this.activity.schoolNotice = data.getUser_qq();
		this.activity.createDate = data.getUser_webo();
		this.activity.groupLeaderName = data.getUser_wechat();
		this.activity.groupLeaderAvatar = data.getUser_position();
		this.activity.groupId = data.getGroup_id();
		this.activity.groupNames = data.getGroup_name();
		this.activity.state=data.getState();
		// Group id "0" means no school group: plain background, hidden name, and isHaveSchool
		// stored as false. Any other id, including null, takes the else branch.
		if ("0".equals(this.activity.groupId)){
			this.activity.schoolBgImage.setImageURI(Uri.parse("res:///"+ R.mipmap.myhome_school_head_bg));
			this.activity.schoolNameText.setVisibility(View.GONE);
			PreferenceUtils.putPreference("isHaveSchool",false);
		}else{
			this.activity.schoolBgImage.setImageURI(Uri.parse("res:///"+ R.mipmap.myhome_school_head_bg2));
			this.activity.schoolNameText.setVisibility(View.VISIBLE);
			this.activity.schoolNameText.setText(this.activity.groupNames);
			PreferenceUtils.putPreference("isHaveSchool",true);
		}
		//用户头像显示
		this.activity.personHeadImage.setImageURI(Uri.parse(TextUtils.isEmpty(activity.chatTargetHead) ? "" : this.activity.chatTargetHead));
		//名字
		this.activity.personNameText.setText(this.activity.levelText);
		//火掌柜等级
		this.activity.userLevelText.setViewMode(this.activity.introText);
		//个人简介
		this.activity.introTextView.setText(this.activity.fansCountText);
		//关注数
		this.activity.fansCountView.setText(String.valueOf("+" + this.activity.focusCountText));
		//粉丝数
		this.activity.focusCountView.setText(String.valueOf("+" + this.activity.commentText));
		//火值
		this.activity.currentBalanceText.setText(String.valueOf("火值："+this.activity.avatarUrl));
		//个人星座
		this.activity.xinzuoText.setText(this.activity.schoolGroupName);
		//个人id
		this.activity.userIdText.setText(String.valueOf("(" + this.activity.nicknameText + ")"));
		/**现在关注状态**/
		if(this.activity.state==0){
			// State 0 shows the focus button; any other value shows the already-focused image. The
			// focus callbacks set state to 1 or 0 to match.
			this.activity.focusStateText.setBackgroundResource(R.mipmap.recommend_focus_on);
		}else{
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
