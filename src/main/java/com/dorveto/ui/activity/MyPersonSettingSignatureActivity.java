/*
 * Lets the user type a personal signature and send it with userId through updateUserInfo. The
 * submit button only sends when the text is non-empty; the header buttons close the screen or open
 * the home, search or message screens.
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

public class MyPersonSettingSignatureActivity extends BaseActivity {

    private EditText signatureEdit;
    private ImageView signatureButton;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_myperson_setting_signature);
    }

    @Override
    protected void getIntentData(Intent data) {

    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.img_myperson_setting_nick_name);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    @Override
    protected void initWidget() {
        signatureEdit = (EditText) findViewById(R.id.et_my_setting_change_signature);
        signatureButton = (ImageView) findViewById(R.id.iv_change_signature_button);
    }

    @Override
    protected void setWidgetState() {
        // Registers this activity as the button's click handler. onClick then tells the button
        // apart from the header buttons by view id.
        signatureButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_change_signature_button:
                // The text is not trimmed, so a signature made only of spaces passes the empty
                // check and is sent as typed.
                String siginature = signatureEdit.getText().toString();
                if(TextUtils.isEmpty(siginature)){
                    showToast("请输入个性签名", Toast.LENGTH_SHORT);
                    return;
                }
                submitSignature(siginature, 4);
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

    /**
     * The int is sent as its decimal string, so the call from onClick sends "4". SignatureCallback
     * receives the response.
     */
    public void submitSignature(String value, int sex) {
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).updateUserInfo(
                userId,
                value,
                sex + ""), new SignatureCallback(this, this, "", true));
    }
}
