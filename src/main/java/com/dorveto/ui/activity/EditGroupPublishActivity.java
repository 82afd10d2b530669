/*
 * Lets the user replace a group's notice text. The group id comes from the intent extra "groupId",
 * and the push button sends the entered text with updateGroupText, leaving the response to
 * EditGroupPublishCallback. The title bar buttons go back, or open home, search or personal
 * messages.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.ui.navigation.ActivityNavigator;

/**
 * 修改门派公告界面
 */
public class EditGroupPublishActivity extends BaseActivity {

    private EditText contentInput;

    private Button pushButton;

    private String groupId;

    @Override
    protected void getIntentData(Intent intent) {
        groupId = intent.getStringExtra("groupId");
        // finish() does not stop this method; an empty groupId is handled only by the activity
        // closing.
        if (TextUtils.isEmpty(groupId)) {
            finish();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_push_gonggao);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.my_school);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    @Override
    protected void initWidget() {
        contentInput = (EditText) findViewById(R.id.et_gonggao_content);
        pushButton = (Button) findViewById(R.id.btn_real_to_push);
    }

    @Override
    protected void setWidgetState() {
        pushButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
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

            case R.id.btn_real_to_push:
                publishNotice();
                break;

            default:
                break;
        }
    }

    private void publishNotice() {
        // The text is not trimmed, so spaces alone pass the empty check and are sent.
        String content = contentInput.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("请填写公告信息", Toast.LENGTH_SHORT);
        } else {
            ApiClientFactory.subscribe(
                    ApiClientFactory.createService(ApiService.class)
                            .updateGroupText(groupId, content),
                    new EditGroupPublishCallback(this, this, "", true));

        }
    }
}
