/*
 * Binds a phone number using an SMS code and the account password. Tapping the get-code view
 * checks that a number was entered, then disables the view, shows "60s", starts a one-second Timer
 * and sends sendPhoneCode with the "use" extra. Each tick of the Timer thread posts
 * BindPhoneCountdownTask to the UI thread, which works with the package-visible countdown fields.
 * Tapping the bind button sends updateUserPhone. onDestroy cancels the timer so no further ticks
 * are posted.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.ui.navigation.ActivityNavigator;

import java.util.Timer;
import java.util.TimerTask;

public class MyPersonSettingBindPhoneActivity extends BaseActivity {
	
	private EditText phoneInput;
	/**
	 * Fields without private are package-visible, so same-package classes such as
	 * BindPhoneCountdownTask can reach them through CountdownTask.activity.
	 */
	EditText codeInput;
	private EditText passwordInput;
	TextView getCodeView;
	private ImageView bindButton;
	/**
	 * Starts at 60, matching the "60s" label set when a code is requested.
	 */
	int countdownSeconds = 60;
	Timer countdownTimer;
	CountdownTask countdownTask;
	String phone;
	String pendingPhone;
	/**
	 * Stays null when the caller passed no "use" extra, and is sent to sendPhoneCode as it is.
	 */
	String useType = null;
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_myperson_setting_bind_phone);
		
	}

	@Override
	protected void getIntentData(Intent intent) {
		useType = intent.getStringExtra("use");

	}

	@Override
	protected void initHeader() {
		titleLeftBtn(R.mipmap.back);
		titleHomeBtn(R.mipmap.group);
		titleCentterIamgeShow(R.mipmap.my_setting_bind_phone_title);
		titleConfrimBtn(R.mipmap.serch);
		titleFunctionBtn(R.mipmap.letter);
	}

	@Override
	protected void initWidget() {
		phoneInput = (EditText) findViewById(R.id.et_bind_phone_input_number);
		codeInput  = (EditText) findViewById(R.id.et_mysetting_bind_phone_code);
		getCodeView = (TextView) findViewById(R.id.tv_mysetting_bind_phone_get_vcode);
		bindButton = (ImageView) findViewById(R.id.iv_bind_phone_button);
		passwordInput = (EditText) findViewById(R.id.et_bind_phone_password);
	}

	@Override
	protected void setWidgetState() {
		bindButton.setOnClickListener(this);
		getCodeView.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		// The null check covers screens where no code was ever requested; cancel drops pending
		// ticks so nothing is posted to a destroyed activity.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The phone number is read, and a service is created, on every click, including title bar
		// clicks, before the switch.
		phone = phoneInput.getText().toString().trim();

		ApiService apiService = ApiClientFactory
				.createService(ApiService.class);
		switch (v.getId()) {
		
		
			// The code and password are sent untrimmed, and the phone number is not checked for
			// emptiness on this path.
			case R.id.iv_bind_phone_button:
				ApiClientFactory.subscribe(
						apiService.updateUserPhone(userId, phone, codeInput.getText().toString(), passwordInput.getText().toString()),
						new BindPhoneResultCallback(this, this, "", true));			

				break;
				
			case R.id.tv_mysetting_bind_phone_get_vcode:
				// Returning early means no countdown starts and no code request is sent.
				if (TextUtils.isEmpty(phone)) {
					showToast("请输入手机号码", Toast.LENGTH_SHORT);
					break;
				}
				// Turning off clicks stops repeated code requests while the countdown runs.
				getCodeView.setSelected(true);
				getCodeView.setClickable(false);
				getCodeView.setText("60s");
				countdownTimer = new Timer();
				countdownTask = new CountdownTask();
				// The first tick comes after 1000 ms and then every 1000 ms, so counting down from
				// 60 takes about a minute.
				countdownTimer.schedule(countdownTask, 1000, 1000);
				
				Log.e("DORVETO","type-------------"+useType);
				ApiClientFactory.subscribe(
						apiService.sendPhoneCode(phone, useType),
						new BindPhoneVcodeCallback(this, this, "", false));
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
	
	class CountdownTask extends TimerTask 
	{
		/**
		 * Gives the posted runnable access to the outer activity through this task.
		 */
		final MyPersonSettingBindPhoneActivity activity = MyPersonSettingBindPhoneActivity.this;
		@Override
		public void run() 
		{
			// TimerTask.run executes on the Timer's own thread, so view updates must be posted to
			// the UI thread.
			runOnUiThread(new BindPhoneCountdownTask(this));
		}

	}

}
