/*
 * Registration form with phone, password, verification code, gender radio buttons and a city
 * picker. Tapping the code button disables it, starts a one-second Timer and requests a code by
 * SMS. Each tick posts a CountdownTickRunnable to the UI thread. Tapping register checks the
 * fields and sends them with the default province and district. onDestroy cancels any running
 * timer.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.api.service.ApiService;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.wheel.widget.ChangeAddressDialog;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActivity {

    private TextView webLinkText;
    private Button registerButton;
    private EditText phoneInput;
    private EditText passwordInput;
    EditText codeInput;
    TextView vcodeButton;
    /**
     * Created only when a code is requested, so it stays null until the first request.
     */
    Timer countdownTimer;
    CountdownTask countdownTask;
    TextView cityText;
    private RadioButton maleRadio,femaleRadio;
    private LinearLayout cityLayout;
    /**
     * Sent with insertUser as province and district; this class never reassigns them.
     */
    String defaultProvince = "北京";
    String defaultDistrict = "东城区";
    String extraText;
    /**
     * Starts at 60 to match the "60s" label shown when the countdown begins; nothing in this class
     * changes it.
     */
    int countdownSeconds = 60;
    private String genderValue;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleCentterIamgeShow(R.mipmap.logo_register);
    }

    @Override
    protected void initWidget() {
        webLinkText = (TextView) findViewById(R.id.text_user_webssl);
        registerButton = (Button) findViewById(R.id.btn_register);
        phoneInput = (EditText) findViewById(R.id.et_input_number);
        passwordInput = (EditText) findViewById(R.id.et_input_password);
        codeInput = (EditText) findViewById(R.id.et_code);
        maleRadio = (RadioButton) findViewById(R.id.rb_nan);
        femaleRadio = (RadioButton) findViewById(R.id.rb_nv);
        cityText = (TextView) findViewById(R.id.tv_city);
        cityLayout = (LinearLayout) findViewById(R.id.ll_select_city);
        vcodeButton = (TextView) findViewById(R.id.tv_get_vcode);
    }

    @Override
    protected void setWidgetState() {
        webLinkText.setOnClickListener(this);
        vcodeButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The fields and gender are read on every click, even the back button, so the register
        // branch always sees the current input.
        ApiService service = ApiClientFactory.createService(ApiService.class);
        String phoneText = phoneInput.getText().toString().trim();
        String passwordText = passwordInput.getText().toString().trim();
        String codeText = codeInput.getText().toString().trim();
        // Any state other than male checked, including neither button checked, gives "0".
        if (maleRadio.isChecked()) {
            genderValue = "1";
        } else {
            genderValue = "0";
        }
        switch (v.getId()) {

            case R.id.library_title_return_btn:
                finish();
                break;
            case R.id.tv_get_vcode:
                // The break inside the if leaves the switch early, so without a phone number no
                // timer starts and no request is sent.
                if (TextUtils.isEmpty(phoneText)) {
                    showToast("请输入手机号码", Toast.LENGTH_SHORT);
                    break;
                }
                // The button is made unclickable before the request is sent, so repeated taps
                // cannot start a second timer.
                vcodeButton.setSelected(true);
                vcodeButton.setClickable(false);
                vcodeButton.setText(String.valueOf("60s"));
                countdownTimer = new Timer();
                countdownTask = new CountdownTask();
                //delay 实现等待 毫秒为单位
                countdownTimer.schedule(countdownTask, 1000, 1000);
                ApiClientFactory.subscribe(service.sendPhoneCode(phoneText, "1"),
                        new RegisterVcodeCallback(this, this, "", false));
                break;
            case R.id.btn_register:
                // The checks run in order (phone, password, code) and toast only the first empty
                // field; gender and city are not checked.
                if (TextUtils.isEmpty(phoneText)) {
                    showToast("请输入手机号码", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(passwordText)) {
                    showToast("请输入密码", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(codeText)) {
                    showToast("请输入验证码", Toast.LENGTH_SHORT);
                } else {
                    ApiClientFactory.subscribe(
                           service.insertUser(genderValue, passwordText,phoneText,
                                    defaultProvince, defaultDistrict, codeText),
                            new RegisterSuccessCallback(this, this, "", true));
                }
                break;

            case R.id.text_user_webssl:
                // Opens an HTML5 page titled "2" whose address is the fixed prefix with 2
                // appended.
                HashMap<String, Object> params2 = new HashMap<>();
                String companyLink = "http://www.livestream.example/h5/default.aspx?id=";
                params2.put("html5_title", "2");
                params2.put("html5_url", companyLink + 2);
                ActivityNavigator.openHtml5Activity(this, params2, false);
                break;
            case R.id.ll_select_city:
                ChangeAddressDialog changeAddressDialog = new ChangeAddressDialog(this);
                // The dialog opens preselected on the same province and district as the defaults
                // sent with registration.
                changeAddressDialog.setSelection("北京", "东城区");
                changeAddressDialog.show();
                changeAddressDialog.setListener(new RegisterAddressCallback(this));
                break;
        }
    }

    /**
     * Runs on the Timer thread, so it only hands work to the UI thread, where views may be
     * changed.
     */
    class CountdownTask extends TimerTask {
        /**
         * Holds the outer activity explicitly; nothing in this class reads it.
         */
        final RegisterActivity registerActivity = RegisterActivity.this;

        @Override
        public void run() {
            runOnUiThread(new CountdownTickRunnable(this));
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers screens closed before any code request; cancel stops further
        // ticks, so no runnable is posted after destroy.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

}
