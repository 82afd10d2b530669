/*
 * Lets the user change the nickname. The confirm button rejects empty input with a toast;
 * otherwise updateNickName sends updateUserInfo with userId, the name and a fixed value of 2
 * passed as the sex parameter. Handling of the response is left to ChangeNickNameCallback.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.ui.navigation.ActivityNavigator;

public class MyPersonSettingChangeNickNameActivity extends BaseActivity
{
	private EditText nickNameInput;
	private ImageView confirmButton;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_myperson_setting_change_nickname);
	}

	@Override
	protected void getIntentData(Intent intent) {

	}

	@Override
	protected void initHeader() {
		titleLeftBtn(R.mipmap.back);
		titleHomeBtn(R.mipmap.group);
		titleCentterIamgeShow(R.mipmap.img_myperson_setting_nick_name);
		titleConfrimBtn(R.mipmap.serch);
		titleFunctionBtn(R.mipmap.letter);
	}

	@Override
	protected void initWidget() {
		// Must run before setWidgetState, which attaches the listener to confirmButton.
		nickNameInput = (EditText) findViewById(R.id.et_my_setting_change_nickname);
		confirmButton = (ImageView) findViewById(R.id.iv_change_nickname_button);
	}

	@Override
	protected void setWidgetState() {
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.iv_change_nickname_button:
				// The text is not trimmed, so input made only of spaces passes this check and is
				// sent.
				if(TextUtils.isEmpty(nickNameInput.getText().toString()))
				{
					showToast("请输入昵称",Toast.LENGTH_SHORT);
				}
				else {
					// 昵称不为空时提交修改
					updateNickName(nickNameInput.getText().toString(), 2);
				}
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
	 * sex is turned into a string by concatenation, e.g. 2 becomes "2"; the only call in this
	 * class passes 2.
	 */
	public void updateNickName(String nickName, int sex) {
		ApiService service = ApiClientFactory.createService(ApiService.class);
		// A new service is built on each call; the callback receives this activity in two argument
		// positions.
		ApiClientFactory.subscribe(service
				.updateUserInfo(userId, nickName, sex + ""),
				new ChangeNickNameCallback(this, this, "", true));
	}
}
