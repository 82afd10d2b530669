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
import com.dorveto.ui.navigation.ActivityNavigator;

import lannerix.presenters.LoginHelper;
import lannerix.presenters.viewinface.LoginView;

/**
 * 登录: phone number and password, with links to register and to find a lost password.
 * LoginWithCredentialsCallback saves the account and opens the home screen; the IM sign-in result
 * comes back through loginSucc / loginFail.
 */
public class LoginActivity extends BaseActivity implements LoginView {

    private EditText phoneInput;
    private EditText passwordInput;
    private Button loginButton;
    private TextView registerText;
    private TextView findPwdText;

    LoginHelper loginHelper;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_login);
        // The activity is both the context and the LoginView of the helper.
        loginHelper = new LoginHelper(this, this);
    }

    @Override
    protected void initHeader() {
        titleTextShow("登录");
    }

    @Override
    protected void initWidget() {
        phoneInput = (EditText) findViewById(R.id.et_login_phone);
        passwordInput = (EditText) findViewById(R.id.et_login_password);
        loginButton = (Button) findViewById(R.id.btn_login);
        registerText = (TextView) findViewById(R.id.tv_login_register);
        findPwdText = (TextView) findViewById(R.id.tv_login_find_pwd);
    }

    @Override
    protected void setWidgetState() {
        loginButton.setOnClickListener(this);
        registerText.setOnClickListener(this);
        findPwdText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_login:
                String phone = phoneInput.getText().toString().trim();
                String password = passwordInput.getText().toString().trim();
                // Phone first, then password; only the first empty one is reported.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(password)) {
                    showToast("请输入密码", Toast.LENGTH_SHORT);
                } else {
                    login(phone, password);
                }
                break;
            case R.id.tv_login_register:
                ActivityNavigator.openRegisterActivity(this, false);
                break;
            case R.id.tv_login_find_pwd:
                ActivityNavigator.openFindPwdActivity(this, false);
                break;
            default:
                break;
        }
    }

    /**
     * 登录
     */
    public void login(String cellPhone, String loginPass) {
        // Type "1" is the phone and password login; the last three fields are for other logins.
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class)
                .login("1", cellPhone, loginPass, "", "", ""),
            new LoginWithCredentialsCallback(this, this, "", true, cellPhone, loginPass));
    }

    @Override
    public void loginSucc() {
        // The home screen is already open; the login screen leaves the back stack.
        finish();
    }

    @Override
    public void loginFail() {
        showToast("登录失败", Toast.LENGTH_SHORT);
    }
}
