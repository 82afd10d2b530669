/*
 * Collects a real name, card number and bank name and submits them as the first step of binding a
 * bank card. A tap on the next button copies the three trimmed inputs into fields. submitBankInfo
 * sends them with userId only when all three are non-empty; otherwise a toast asks for complete
 * information. Anything that happens after the request, including moving on to a later step, is
 * left to BindBankFirstCallback.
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

/**
 * 我的设置里面的填写银行卡卡号页面
 */
public class MyPersonSettingBindBankFirstActivity extends BaseActivity {
	/** 输入真实姓名的EditText */
	private EditText nameInput;
	/** 输入银行卡号的EditText */
	private EditText cardNumberInput;
	/**
	 * Bank name input, read together with the other two inputs when next is tapped.
	 */
	private EditText bankNameInput;
	/** 真实姓名 */
	private String realName;
	/** 银行卡号  */
	private String cardNumber;
	private String bankName;
	/** 下一步的按钮 */
	private ImageView nextButton;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_myperson_setting_bind_bank_first);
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
		nameInput = (EditText) findViewById(R.id.et_bind_bank_first_name);
		cardNumberInput = (EditText) findViewById(R.id.et_bind_bank_first_card_number);
		bankNameInput = (EditText) findViewById(R.id.et_bind_bank_name);
		nextButton = (ImageView) findViewById(R.id.nextOption);
	}

	@Override
	protected void setWidgetState() {
		nextButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.nextOption:
				// Trimming makes input of only spaces count as empty; for example, three spaces
				// trim to nothing and fail the check below.
				realName = nameInput.getText().toString().trim();
				cardNumber  = cardNumberInput.getText().toString().trim();
				bankName = bankNameInput.getText().toString().trim();
				// All three values must be present; if any one is empty, no request is sent.
				if(!TextUtils.isEmpty(realName)&&!TextUtils.isEmpty(cardNumber)&&!TextUtils.isEmpty(bankName))
				{
					submitBankInfo();
				}
				else
				{
					showToast("请输入完整信息", Toast.LENGTH_SHORT);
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
	 * 提交绑定银行卡信息
	 */
	private void submitBankInfo() {
		ApiService apiService = ApiClientFactory
				.createService(ApiService.class);
		// Arguments go in the order userId, bankName, cardNumber, realName, not the order the
		// inputs are read, so they must be kept matching the bindBankCard parameters.
		ApiClientFactory.subscribe(
				apiService.bindBankCard(userId,bankName,cardNumber,realName),
				new BindBankFirstCallback(this, this, "",true));
	}

}
