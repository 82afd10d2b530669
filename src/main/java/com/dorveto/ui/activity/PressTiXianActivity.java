/*
 * Withdrawal screen that loads the user's balance and submits a typed amount for exchange.
 * setWidgetState attaches the submit listener and starts the balance request, using the views
 * found in initWidget, so it must run after them. Tapping the submit button trims the input into
 * moneyText, and submitWithdraw reads that field. Both requests go through
 * ApiClientFactory.subscribe, and their results go to the callback objects built with this
 * activity. The other header buttons close the screen or open the home, search or personal-message
 * screens.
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
import com.dorveto.api.service.ApiService;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.ui.navigation.ActivityNavigator;

public class PressTiXianActivity extends BaseActivity {

    /**
     * Found in initWidget; nothing in this class writes to it.
     */
    TextView fireValueText;
    private EditText moneyInput;
    private Button submitButton;
    /**
     * Set only in the submit branch of onClick, just before submitWithdraw reads it, so it always
     * holds the amount from the latest tap.
     */
    private String moneyText;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_press_tixian);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.press_tixian);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    @Override
    protected void initWidget() {
        fireValueText = (TextView) findViewById(R.id.text_firevalue_number_);
        moneyInput = (EditText) findViewById(R.id.edit_money_number);
        submitButton = (Button) findViewById(R.id.btn_press_tixian);
    }

    @Override
    protected void setWidgetState() {
        // The submit listener is attached before the balance request starts. The balance is
        // requested once per setup, and PressTiXianFireValueCallback handles the result.
        submitButton.setOnClickListener(this);
        loadBalance();
    }

    private void loadBalance() {

        // Requests the balance for the inherited userId; the empty string and false flag go to the
        // callback unchanged.
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class)
                .getFireValue(userId), new PressTiXianFireValueCallback(this, this, "", false));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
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
            case R.id.btn_press_tixian:
                //validate
                moneyText = moneyInput.getText().toString().trim();
                // The check only rejects empty text after trimming, so an entry such as "0" or
                // "abc" is sent to the server as typed.
                if (TextUtils.isEmpty(moneyText)) {
                    showToast("请输入提现金额", Toast.LENGTH_SHORT);
                } else {
                    submitWithdraw();
                }
                break;
        }
    }

    /**
     * 提交提现申请
     */
    private void submitWithdraw() {

        // The amount goes out as the raw string; this callback gets true where the balance request
        // passes false.
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class)
                .exchangeRmb(userId, moneyText), new PressTiXianFinishCallback(this, this, "", true));
    }
}
