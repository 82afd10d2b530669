/*
 * Resets a password by phone number. One tap requests a verification code and starts a one-second
 * Timer countdown; another tap sends phone, new password and code once all three are filled in.
 * The Timer runs on its own thread, so each tick is handed to the UI thread through runOnUiThread.
 * onDestroy cancels the Timer so no ticks run after the screen is gone.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;

import java.util.Timer;
import java.util.TimerTask;

public class FindPwdActivity extends BaseActivity {

    private Button btnFindPwd;
    private EditText phoneEdit;
    private EditText passwordEdit;
    EditText codeEdit;
    TextView codeButton;
    CountdownTask countdownTask;
    Timer timer;
    /**
     * Starts at 60, matching the "60s" label shown when the countdown begins.
     */
    int countdown = 60;
    String userName;

    @Override protected void getIntentData(Intent intent) {

    }

    @Override protected void setContentView() {
        setContentView(R.layout.activity_findpwd);
    }

    @Override protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleCentterIamgeShow(R.mipmap.logo_find_password);

    }

    @Override protected void initWidget() {
        btnFindPwd = (Button)findViewById(R.id.btn_findpwd);
        phoneEdit = (EditText) findViewById(R.id.et_find_number);
        passwordEdit = (EditText) findViewById(R.id.et_find_password);
        codeEdit = (EditText) findViewById(R.id.et_find_vcode);
        codeButton = (TextView) findViewById(R.id.tv_find_vcode);
    }

    @Override protected void setWidgetState() {
        codeButton.setOnClickListener(this);
        btnFindPwd.setOnClickListener(this);
    }

    @Override protected void onDestroy() {
        // timer stays null until a code is first requested, hence the check.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override public void onClick(View v) {
        super.onClick(v);
        ApiService service = ApiClientFactory.createService(ApiService.class);
        // All three inputs are read and trimmed before the switch, even for the back button, so
        // input made only of spaces counts as empty.
        String phone = phoneEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        switch (v.getId()) {
            case R.id.library_title_return_btn:
                finish();
                break;
            case R.id.tv_find_vcode:
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(mContext, "用户名不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The button is made unclickable here, so taps during the countdown cannot start a
                // second Timer.
                codeButton.setSelected(true);
                codeButton.setClickable(false);
                codeButton.setText("60s");
                timer = new Timer();
                countdownTask = new CountdownTask();
                // The first tick comes after 1000 ms, then one every 1000 ms.
                timer.schedule(countdownTask, 1000, 1000);
                // The code request goes out only after the countdown is running; an empty phone
                // field leaves the switch earlier, so neither the timer nor the request starts.
                ApiClientFactory.subscribe(service.sendPhoneCode(phone,"3"), new VerifyCodeCallback(this,this ,"",false));
                break;
            case R.id.btn_findpwd:
                // Checks run phone, then password, then code, and only the first empty one is
                // reported; the request is sent only when none is empty.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(mContext, "用户名不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(password)) {
                    Toast.makeText(mContext, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(code)) {
                    Toast.makeText(mContext, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else{
                    ApiClientFactory.subscribe(service.retrievePassword(phone, password, code), new FindPwdCallback(this, this,"",true));
                }
                break;
        }
    }

    class CountdownTask extends TimerTask {
        /**
         * Keeps an explicit reference to the enclosing activity inside the task.
         */
        final FindPwdActivity outer = FindPwdActivity.this;

        @Override public void run() {
            // run() executes on the Timer thread, so the tick is posted to the UI thread, where
            // views may be changed.
            runOnUiThread(new FindPwdCountdownTick(this));
        }
    }

}
