/*
 * Final screen of the bind-bank flow. Its done button returns to the settings screen and clears
 * the flow's screens off the task; the title bar buttons behave as on the other steps.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.ui.navigation.ActivityNavigator;

/**
 * 我的设置里面的绑定银行卡完成页面
 */
public class MyPersonSettingBindBankThirdActivity extends BaseActivity {
	/** 触发绑定成功操作的Imageview */
	private ImageView doneButton;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_myperson_setting_bind_bank_third);
	}

	@Override
	protected void getIntentData(Intent intent) {

	}

	@Override
	protected void initHeader() {
		titleLeftBtn(R.mipmap.back);
		titleHomeBtn(R.mipmap.group);
		// 设置提示图片
		titleCentterIamgeShow(R.mipmap.my_setting_unbind_bank_mycard_title);
		// 设置右侧按钮
		titleConfrimBtn(R.mipmap.serch);
		titleFunctionBtn(R.mipmap.letter);
	}

	@Override
	protected void initWidget() {
		// Must run before setWidgetState, which attaches the click listener to this view.
		doneButton = (ImageView) findViewById(R.id.iv_my_setting_bind_bank_third_button);
	}

	@Override
	protected void setWidgetState() {
		doneButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.iv_my_setting_bind_bank_third_button:
				// FLAG_ACTIVITY_CLEAR_TOP: if MyPersonSettingActivity is already in the task,
				// every activity above it, including these bind steps, is finished, so back does
				// not return into the flow.
				Intent intent=new Intent(this,MyPersonSettingActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				
				break;

			case R.id.library_title_return_btn:
				// Return closes only this screen and goes back to the previous step.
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
