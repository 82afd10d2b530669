/*
 * Binds a phone number to the user in two steps. One click sends a verification code through
 * sendPhoneCode and starts a one-second Timer countdown, and a second click submits the number and
 * code through insertWlMobile. The Timer thread only posts BindPhoneCountdownTick to the UI
 * thread, and the tick is handed the task, whose outer field leads back to this activity.
 * onDestroy cancels the timer so that no more ticks are scheduled once the screen is destroyed.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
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

public class WlBindPhoneActivity extends BaseActivity {
    private EditText phoneInput;

    private String phone;

    private ImageView bindButton;

    EditText codeInput;

    TextView getCodeButton;

    Timer countdownTimer;

    CountdownTask countdownTask;

    /**
     * Starts at 60, matching the "60s" text shown when the countdown begins.
     */
    int secondsLeft = 60;

    String pendingPhone;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_wl_bind_phone);
    }

    @Override
    protected void getIntentData(Intent intent) {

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
        phoneInput = (EditText) findViewById(R.id.et_wl_input_number);
        codeInput = (EditText) findViewById(R.id.et_wl_bind_phone_code);
        getCodeButton = (TextView) findViewById(R.id.tv_wl_bind_phone_get_vcode);
        bindButton = (ImageView) findViewById(R.id.iv_bind_phone_wl);
    }

    @Override
    protected void setWidgetState() {
        bindButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // countdownTimer stays null until a code has been requested; cancelling it stops any
        // further ticks.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The number is read again on every click, before the switch, so binding submits the
        // number currently typed in the box.
        phone = phoneInput.getText().toString().trim();

        ApiService service = ApiClientFactory.createService(ApiService.class);

        switch (v.getId()) {
            case R.id.tv_wl_bind_phone_get_vcode:
                // An empty or blank-only number (the input is trimmed) shows a toast and leaves
                // the button and timer untouched.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码", Toast.LENGTH_SHORT);
                    break;
                }
                getCodeButton.setSelected(true);
                // Made unclickable so that a second click cannot start another timer while this
                // one is set.
                getCodeButton.setClickable(false);

                getCodeButton.setText(String.valueOf(60 + "s"));

                countdownTimer = new Timer();
                countdownTask = new CountdownTask();
                // The first tick comes after 1000 ms and then every 1000 ms, so 60 seconds gives
                // about one minute of ticks.
                countdownTimer.schedule(countdownTask, 1000, 1000);

                ApiClientFactory.subscribe(service.sendPhoneCode(phone, "2"), new WlBindPhoneVcodeCallback(this, this, "", true));
                break;
            case R.id.iv_bind_phone_wl:
                // The code is passed as typed, without trimming, to insertWlMobile together with
                // userId and the phone read above.
                String code = codeInput.getText().toString();

                ApiClientFactory.subscribe(service.insertWlMobile(userId, phone, code), new BindPhoneCallback(this, this, "", true));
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
     * TimerTask that runs on the Timer's background thread; run() only posts a
     * BindPhoneCountdownTick to the UI thread, because views must not be touched from the Timer
     * thread.
     */
    class CountdownTask extends TimerTask {
        final WlBindPhoneActivity outer = WlBindPhoneActivity.this;

        @Override
        public void run() {
            runOnUiThread(new BindPhoneCountdownTick(this));
        }
    }
}
