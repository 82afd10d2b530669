/*
 * Unbinds the user's bank card. A verification-code link sends a code to the phone number stored
 * in preferences and starts a 60-second countdown. While the countdown runs, the link is disabled
 * and shows the seconds left. The remove button calls unbindBankCard with userId directly; it does
 * not depend on whether a code was requested.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import quavilio.six.base.BaseActivity;
import quavilio.six.util.PreferenceUtils;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.ui.navigation.ActivityNavigator;

public class MyPersonSettingUnBindBankActivity extends BaseActivity {

    private TextView vcodeTextView;
    private Button removeBankButton;

    private CodeCountDownTimer codeTimer;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_myperson_setting_unbind_bank);
    }

    @Override
    protected void getIntentData(Intent data) {

    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.my_setting_unbind_bank_mycard_title);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    @Override
    protected void initWidget() {
        vcodeTextView = (TextView) findViewById(R.id.text_get_vcode);
        removeBankButton = (Button) findViewById(R.id.btn_remove_bank_card);
    }

    @Override
    protected void setWidgetState() {
        // Counts 60 seconds in steps of one second. The timer reads vcodeTextView's text when it
        // is constructed, so it must be created after initWidget has assigned that view.
        codeTimer = new CodeCountDownTimer(60000, 1000);
        vcodeTextView.setOnClickListener(this);
        removeBankButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching the view after the activity is gone. This
        // relies on setWidgetState having created codeTimer.
        codeTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.text_get_vcode:
                // Calling start again restarts the countdown from 60 seconds. Each tap also sends
                // a new code request.
                codeTimer.start();
                requestVerifyCode();
                break;
            case R.id.btn_remove_bank_card:
                unbindBank();
                break;

            case R.id.library_title_return_btn :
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
        }
    }

    private void requestVerifyCode(){
        // The phone number comes from the "phoneNumber" preference, which defaults to an empty
        // string if it was never stored.
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).sendPhoneCode(PreferenceUtils.getPreference("phoneNumber", ""), "5"), new UnBindBankVcodeCallback(this, this));
    }

    private void unbindBank(){
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).unbindBankCard(userId), new UnBindBankCallback(this, this, "", true));
    }


    class CodeCountDownTimer extends CountDownTimer {

        /**
         * Holds the link's original label so onFinish can put it back after the countdown.
         */
        private final CharSequence promptText = vcodeTextView.getText();

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            vcodeTextView.setEnabled(false);
            // The division floors the milliseconds to whole seconds, so 59500 ms left shows as
            // "59".
            vcodeTextView.setText(String.valueOf(Long.valueOf(millisUntilFinished / 1000).intValue()));
        }

        @Override
        public void onFinish() {
            // Re-enables the link so the user can request another code.
            vcodeTextView.setEnabled(true);
            vcodeTextView.setText(promptText);
        }
    }
}
