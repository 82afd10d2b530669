/*
 * Screen in the bind-bank flow with a bank name view, a reserved-phone input and a next button.
 * Clicking next opens the third step through ActivityNavigator without reading the phone input.
 * The title bar buttons either close this screen or open the home, search and message screens.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.ui.navigation.ActivityNavigator;

/**
 * 我的设置里面的输入银行卡和预留电话页面
 */
public class MyPersonSettingBindBankSecondActivity extends BaseActivity {
	/** 银行名称的textview */
	private TextView bankNameView;
	/** 输入预留电话的EditText */
	private EditText phoneInput;
	/** 下一步的按钮 */
	private ImageView nextButton;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_myperson_setting_bind_bank_second);
	}

	@Override
	protected void getIntentData(Intent intent) {

	}

	@Override
	protected void initHeader() {
		titleLeftBtn(R.mipmap.back);
		titleHomeBtn(R.mipmap.group);
		// 设置提示图片
		titleCentterIamgeShow(R.mipmap.my_setting_bind_bank_number_title);
		// 设置右侧按钮
		titleConfrimBtn(R.mipmap.serch);
		titleFunctionBtn(R.mipmap.letter);
	}

	@Override
	protected void initWidget() {
		// Looked up as a TextView, so it only displays a bank name rather than taking typed input.
		bankNameView = (TextView) findViewById(R.id.et_bind_bank_second_bank_name);
		phoneInput = (EditText) findViewById(R.id.et_bind_bank_second_phone_number);
		nextButton = (ImageView) findViewById(R.id.iv_my_setting_bind_bank_button_second);
	}

	@Override
	protected void setWidgetState() {
		// Only the next button is given a listener here; the title bar buttons are set up by
		// initHeader.
		nextButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.iv_my_setting_bind_bank_button_second:
				// Moves on to the completion screen; this screen stays underneath unless the
				// navigator closes it.
				ActivityNavigator.openBindBankThirdActivity(this, false);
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

}
