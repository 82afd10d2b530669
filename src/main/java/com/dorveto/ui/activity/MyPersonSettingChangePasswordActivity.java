/*
 * Changes the account password. The confirm button compares the new password with its confirmation
 * and, if they match, sends updatePassword with userId and the old and new values. The activity
 * then finishes at once. bindViews looks up the views that the click handling reads.
 */
package com.dorveto.ui.activity;

import rx.schedulers.Schedulers;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.ui.navigation.ActivityNavigator;

/**
 * 我的设置里面的更换密码页面
 */
public class MyPersonSettingChangePasswordActivity extends BaseActivity {
	/** 输入旧密码的Edittext布局 */
	private RelativeLayout oldPasswordLayout;
	/** 输入旧密码的Edittext */
	private EditText oldPasswordInput;
	/** 输入新密码的Edittext布局 */
	private RelativeLayout newPasswordLayout;
	/** 输入新密码的Edittext */
	private EditText newPasswordInput;
	/** 确认新密码的Edittext布局 */
	private RelativeLayout confirmPasswordLayout;
	/** 确认新密码的Edittext */
	private EditText confirmPasswordInput;
	/** 确认修改新密码的Imageview */
	private ImageView confirmButton;
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_myperson_setting_change_password);
	}

	@Override
	protected void getIntentData(Intent intent) {

	}

	@Override
	protected void initHeader() {
		titleLeftBtn(R.mipmap.back);
		titleHomeBtn(R.mipmap.group);
		// 设置title提示图片
		titleCentterIamgeShow(R.mipmap.changepassword);
		// 设置右侧按钮
		titleConfrimBtn(R.mipmap.serch);
		titleFunctionBtn(R.mipmap.letter);
	}

	@Override
	protected void initWidget() {
		// bindViews must run before setWidgetState, because confirmButton is assigned there.
		bindViews();
	}

	@Override
	protected void setWidgetState() {
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			// The confirm button in this layout uses the id iv_bind_phone_button, as looked up in
			// bindViews.
			case R.id.iv_bind_phone_button:
				String newPassword = newPasswordInput.getText().toString();
				// Only equality is checked, so two empty fields match and go through.
				if (!newPassword.equals(confirmPasswordInput.getText().toString())) {
					showToast("两次输入的密码不一致", Toast.LENGTH_SHORT);
					break;
				}
				// The old password is sent without any local check.
				changePassword(
						oldPasswordInput.getText().toString(),newPassword);
				// finish runs right after the request is handed off, without waiting for the
				// response, so ChangePasswordCallback works with an activity that is already
				// finishing.
				finish();
				break;

			case R.id.library_title_return_btn:
				finish();
				break;

			case R.id.library_title_home_btn:
				ActivityNavigator.openHomeActivity(this, false);
				break;

			case R.id.library_title_confirm_btn:
				ActivityNavigator.openFunctionSearchActivity(this, false);
				break;

			case R.id.library_title_function_btn:
				ActivityNavigator.openPersonalMsgActivity(this, false);
				break;

			default:
				break;
		}
	}
	
	/**
	 * The three RelativeLayout fields are assigned here, but nothing else in this class reads
	 * them.
	 */
	private void bindViews() {
		oldPasswordLayout = (RelativeLayout) findViewById(R.id.rl_my_setting_change_password_old);
		oldPasswordInput = (EditText) findViewById(R.id.et_my_setting_change_password_old);
		newPasswordLayout = (RelativeLayout) findViewById(R.id.rl_my_setting_change_password_new);
		newPasswordInput = (EditText) findViewById(R.id.et_my_setting_change_password_new);
		confirmPasswordLayout = (RelativeLayout) findViewById(R.id.rl_my_setting_change_password_new_again);
		confirmPasswordInput = (EditText) findViewById(R.id.et_my_setting_change_password_new_again);
		confirmButton = (ImageView) findViewById(R.id.iv_bind_phone_button);
	}
	public void changePassword(String oldPassWord, String newPassWord) {
		ApiService service = ApiClientFactory.createService(ApiService.class);
		// subscribeOn(Schedulers.io()) moves the subscription onto RxJava's io scheduler before
		// the observable is passed to ApiClientFactory.subscribe.
		ApiClientFactory.subscribe(service.updatePassword(userId, oldPassWord, newPassWord).subscribeOn(Schedulers.io()),
				new ChangePasswordCallback(this, this, "", true));
	}

}
