/*
 * Shows one join application and lets the current user accept or refuse it. The application
 * arrives as a serialized ApplyGroupUserInfo under "applyerInfo", with the group id under
 * "groupId". setWidgetState binds the applicant's data to the views found in initWidget, so both
 * extras must be read before then. Accept and refuse both go through handleApply, which sends one
 * auditGroupUser request with a decision code.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import quavilio.six.base.BaseActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.ApplyGroupUserInfo;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.widget.AnchorGradeTextView;

public class GroupApplyManagerActivity extends BaseActivity {

    private SimpleDraweeView avatarView;
    private TextView nameText;
    private AnchorGradeTextView levelText;
    private TextView timeText;
    private TextView reasonText;
    private Button agreeButton;
    private Button refuseButton;
    private String groupId;
    /**
     * Must be non-null, because bindApplyInfo and handleApply use it without a check.
     */
    private ApplyGroupUserInfo applyInfo;

    @Override protected void getIntentData(Intent intent) {
        // The cast needs the extra to hold an ApplyGroupUserInfo; a missing extra leaves the field
        // null.
        applyInfo = (ApplyGroupUserInfo)intent.getSerializableExtra("applyerInfo");
        groupId = intent.getStringExtra("groupId");
    }

    @Override protected void setContentView() {
        setContentView(R.layout.activity_group_apply_manager);
    }

    @Override protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.group_apply_manager_title);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    @Override protected void initWidget() {
        avatarView = (SimpleDraweeView) findViewById(R.id.fresco_simdraw_applyer_head);
        nameText = (TextView) findViewById(R.id.text_applyer_name);
        levelText = (AnchorGradeTextView)findViewById(R.id.text_applyer_level);
        timeText = (TextView)findViewById(R.id.text_group_apply_time);
        reasonText = (TextView)findViewById(R.id.text_group_apply_reason);
        agreeButton = (Button)findViewById(R.id.btn_agree_group_apply);
        refuseButton = (Button)findViewById(R.id.btn_refuse_group_apply);
    }

    @Override protected void setWidgetState() {
        agreeButton.setOnClickListener(this);
        refuseButton.setOnClickListener(this);
        bindApplyInfo();
    }

    private void bindApplyInfo() {
        // Empty or null values become "" before display; TextUtils.isEmpty treats null as empty,
        // so a missing avatar gives Uri.parse("").
        avatarView.setImageURI(Uri.parse(TextUtils.isEmpty(applyInfo.getUser_head())?"":applyInfo.getUser_head()));
        nameText.setText(TextUtils.isEmpty(applyInfo.getUser_name())?"":applyInfo.getUser_name());
        // user_grade goes straight to setViewMode with no fallback.
        levelText.setViewMode(applyInfo.getUser_grade());
        // timeText shows the group_job value as it stands.
        timeText.setText(TextUtils.isEmpty(applyInfo.getGroup_job())?"":applyInfo.getGroup_job());
        reasonText.setText(TextUtils.isEmpty(applyInfo.getComment())?"":applyInfo.getComment());

    }

    @Override public void onClick(View v) {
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
            case R.id.btn_agree_group_apply:
                // "1" marks agreement and "2" refusal, sent to the server as strings.
                handleApply("1");
                break;
            case R.id.btn_refuse_group_apply:
                handleApply("2");
                break;
        }
    }
    private void handleApply(String isAgree) {
        ApiService service = ApiClientFactory.createService(ApiService.class);
        // Sends the current user's userId as the auditor, the group id, and the applicant's id
        // from applyInfo.
        ApiClientFactory.subscribe(service.auditGroupUser(userId,groupId,applyInfo.getUser_id(),isAgree),new GroupApplyManagerCallback(this,this,"",false));
    }
}
