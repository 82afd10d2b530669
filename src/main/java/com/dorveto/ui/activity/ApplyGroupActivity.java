/*
 * Lets the user write a message and send a request to join the group whose id arrives in the
 * groupId intent extra. The send button passes a repeat-tap check before sendApply posts
 * insertGroupCertification with the inherited userId, and ApplyGroupCallback handles the reply. An
 * empty or absent groupId finishes the activity as soon as the intent is read. The header buttons
 * close the screen or open the home, search and personal screens.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import quavilio.six.base.BaseActivity;
import quavilio.six.util.Logger;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.ui.navigation.ActivityNavigator;

/**
 * 发送申请消息界面
 */
public class ApplyGroupActivity extends BaseActivity {

    private EditText descEdit;
    private ImageView sendButton;

    private String groupId;

    @Override
    protected void getIntentData(Intent intent) {
        groupId = intent.getStringExtra("groupId");
        // finish only schedules the close, so code that runs after this still sees a null or empty
        // groupId.
        if (TextUtils.isEmpty(groupId)) {
            finish();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_apply_to_join);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.group_apply_title);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    @Override
    protected void initWidget() {
        descEdit = (EditText) findViewById(R.id.edit_apply_group_desc);
        sendButton = (ImageView) findViewById(R.id.btn_send_apply_group);
    }

    @Override
    protected void setWidgetState() {
        sendButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_send_apply_group:
                // A tap within 1000 ms of the last accepted one is a repeat and sends nothing.
                if (!Logger.isRapidRepeat()) {
                    sendApply();
                }
                break;

            // These ids belong to the shared title bar configured in initHeader.
            case R.id.library_title_return_btn:
                finish();
                break;

            case R.id.library_title_home_btn:
                //主页
                ActivityNavigator.openHomeActivity(this, false);
                break;

            case R.id.library_title_confirm_btn:
                //搜索
                ActivityNavigator.openFunctionSearchActivity(this, false);

                break;
            case R.id.library_title_function_btn:
                //个人中心
                ActivityNavigator.openPersonalMsgActivity(this, false);
                break;
        }
    }

    private void sendApply() {
        // The text is sent as typed, untrimmed, and may be empty, since nothing here checks it.
        String desc = descEdit.getText().toString();
        ApiClientFactory.subscribe(
                ApiClientFactory.createService(ApiService.class)
                        .insertGroupCertification(userId, groupId, desc),
                new ApplyGroupCallback(this, this, "", true)
        );
    }
}
