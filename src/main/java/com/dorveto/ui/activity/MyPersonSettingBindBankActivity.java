/*
 * Shows the bank card the caller passed in and a single button whose image and action depend on
 * whether a card is present. getIntentData turns the "user_bank" extra into isBound.
 * setWidgetState uses that flag to show the number and to pick the bind or unbind image. onClick
 * uses it again, either to open a confirmation dialog or to start the first bind step. unbindBank
 * sends the unbind request for userId and leaves handling of the response to
 * BindBankFinishCallback.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.ui.navigation.ActivityNavigator;

/**
 * 我的设置里面的绑定银行卡页面
 */
public class MyPersonSettingBindBankActivity extends BaseActivity {
	/** 银行卡号 */
	private TextView bankNumberView;
	/**
	 * Holds the extra as read; it is null when the caller set no "user_bank" extra.
	 */
	private String bankNumber;
	private boolean isBound = false;
	/** 绑定银行卡的button */
	private ImageView bindButton;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_myperson_setting_bind_bank);
	}

	@Override
	protected void getIntentData(Intent intent) {
		bankNumber = intent.getStringExtra("user_bank");
		// TextUtils.isEmpty treats both a missing extra (null) and an empty one as not bound.
		if(TextUtils.isEmpty(bankNumber)){
			isBound = false;
		}else{
			isBound = true;
		}

	}

	@Override
	protected void initHeader() {
		titleLeftBtn(R.mipmap.back);
		titleHomeBtn(R.mipmap.group);
		// 设置提示图片
		titleCentterIamgeShow(R.mipmap.my_setting_bind_bank_mycard);
		// 设置右侧按钮
		titleConfrimBtn(R.mipmap.serch);
		titleFunctionBtn(R.mipmap.letter);
	}

	@Override
	protected void initWidget() {
		bankNumberView = (TextView) findViewById(R.id.my_setting_bind_bank_number);
		bindButton = (ImageView) findViewById(R.id.iv_bind_phone_button);
	}

	@Override
	protected void setWidgetState() {
		bindButton.setOnClickListener(this);
		// When not bound, no setText runs, so the number view keeps whatever text the layout gives
		// it.
		if (isBound) 
		{
			// 显示已绑定的银行卡号
			bankNumberView.setText(bankNumber);
		}
		if (!isBound) 
		{
			bindButton.setImageResource(R.mipmap.my_setting_bind_bank_btn);
		}
		else 
		{
			bindButton.setImageResource(R.mipmap.my_setting_unbind_bank_btn);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.iv_bind_phone_button:
			// A bound card is never unbound directly; the dialog's confirm listener receives this
			// activity and is the only way on from here.
			if (isBound) 
			{
				new AlertDialog.Builder(this)
						.setMessage("解绑后提现将无法到账，确定解绑吗")
						.setNegativeButton("取消",new BindBankDismissClickListener(this))
						.setPositiveButton("确定",new BindBankConfirmClickListener(this)).show();
			}
			else
			{
				// No card yet, so this starts the first step of the bind flow instead.
				ActivityNavigator.openBindBankFirstActivity(this, false);
			}
			break;

			// The title bar ids come from the header buttons set up in initHeader; super.onClick
			// has already run for every click.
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
	 * 解绑银行卡
	 */
	final void unbindBank()
	{
		// Package access lets same-package classes holding this activity, such as the dialog
		// listeners, call it. A new service is created on each call, and the request and callback
		// go to ApiClientFactory.subscribe.
		ApiService apiService = ApiClientFactory
				.createService(ApiService.class);
		ApiClientFactory.subscribe(
				apiService.unbindBankCard(userId),
				new BindBankFinishCallback(this, this, "",true));
	}

}
