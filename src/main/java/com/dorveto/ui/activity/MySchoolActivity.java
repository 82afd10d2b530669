/*
 * Shows one school (group), named by the groupId extra. It reloads the school from the server on
 * every onResume and binds the returned GroupBean into the header, leader, member and applicant
 * views. bindGroupInfo and onClick check groupInfo's state methods in the same order: that order
 * decides which option image appears and what tapping it does. The two manager states unlock the
 * publish editor and the applicant list. Ordinary states lead to an application, to leaving, or to
 * a toast. exitGroup and dissolveGroup send closeGroup and leaveGroup requests.
 */
package com.dorveto.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import quavilio.six.base.BaseActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.GroupBean;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.widget.AnchorGradeTextView;

import java.util.HashMap;

/**
 * 我的门派
 */
public class MySchoolActivity extends BaseActivity {

    /**
     * Null until a response arrives; every read checks for null, so taps before loading do
     * nothing. It is package-private, so classes in this package can assign it.
     */
    GroupBean groupInfo; //门派信息
    private String groupId; // 门派id

    private SimpleDraweeView groupHeadView; // 门派背景
    private RelativeLayout publishLayout; //门派发布
    private TextView createDateText; //门派创建日期
    private TextView groupNoticeText; // 门派公告
    private SimpleDraweeView leaderAvatarView; //掌门人头像
    private TextView leaderNameText; //掌门人姓名
    private AnchorGradeTextView leaderLevelText; //掌门人级别
    private TextView groupFireText; // 门派活值
    private RelativeLayout memberLayout; //门派成员列表
    private TextView groupNamesText; // 门派成员姓名列表
    private RelativeLayout applyListLayout; //申请列表
    private TextView applyPersonText; // 申请人列表
    private Button optionButton; //按钮

    @Override
    protected void getIntentData(Intent intent) {
        // TextUtils.isEmpty treats null and "" alike, so a missing extra also closes the page.
        groupId = intent.getStringExtra("groupId");
        if(TextUtils.isEmpty(groupId)){ //没有创建门派
            finish();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_my_school);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    @Override
    protected void initWidget() {
        groupHeadView = (SimpleDraweeView) findViewById(R.id.sd_school_view);
        publishLayout = (RelativeLayout) findViewById(R.id.layout_group_publish);
        createDateText = (TextView) findViewById(R.id.tv_school_create_date);
        groupNoticeText = (TextView) findViewById(R.id.text_school_gonggao);
        leaderAvatarView = (SimpleDraweeView)findViewById(R.id.sd_zhangmenren_view);
        leaderNameText = (TextView) findViewById(R.id.tv_group_leader_name);
        leaderLevelText = (AnchorGradeTextView) findViewById(R.id.btn_group_leader_level);
        groupFireText = (TextView) findViewById(R.id.tv_school_huozhi);
        memberLayout = (RelativeLayout)findViewById(R.id.rl_school_member);
        groupNamesText = (TextView) findViewById(R.id.text_group_names);
        applyListLayout = (RelativeLayout) findViewById(R.id.layout_group_apply_list);
        applyPersonText = (TextView) findViewById(R.id.text_group_apply_person_list);
        optionButton = (Button) findViewById(R.id.btn_group_option);
    }
    @Override
    protected void setWidgetState() {
        publishLayout.setOnClickListener(this);
        memberLayout.setOnClickListener(this);
        optionButton.setOnClickListener(this);
        applyListLayout.setOnClickListener(this);
    }

    /**
     * Runs on every return to the foreground, not only the first, so the views are filled again
     * from a fresh request each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadGroupInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * 获取门派信息
     */
    private void loadGroupInfo() { //请求服务器数据

        // Sends the current userId and this groupId; the callback receives this activity.
        ApiClientFactory.subscribe(
                ApiClientFactory.createService(ApiService.class).getGroupInfo(
                        userId, groupId),
                new SchoolGroupCallback(this, this, "", false)
        );
    }

    /**
     * 绑定门派数据
     */
    final void bindGroupInfo(){
        // Until groupInfo is set, this does nothing and the views keep their layout defaults.
        if(groupInfo != null){
            // Empty values become "" so no null text appears. The date gets the 创建 suffix only
            // when present, so a date "X" shows as "X创建" and a missing date shows nothing.
            createDateText.setText((TextUtils.isEmpty(groupInfo.getGroup_date())?"":groupInfo.getGroup_date() + "创建"));
            // An empty head URL becomes Uri.parse(""), so a null string is never passed to
            // Uri.parse.
            groupHeadView.setImageURI(Uri.parse(TextUtils.isEmpty(groupInfo.getGroup_head())?"":groupInfo.getGroup_head()));
            groupNoticeText.setText(TextUtils.isEmpty(groupInfo.getGroup_text())?"":groupInfo.getGroup_text());
            leaderAvatarView.setImageURI(Uri.parse(TextUtils.isEmpty(groupInfo.getUser_head())?"":groupInfo.getUser_head()));
            leaderNameText.setText(TextUtils.isEmpty(groupInfo.getUser_name())?"":groupInfo.getUser_name());
            groupFireText.setText(TextUtils.isEmpty(groupInfo.getGroup_fire())?"":groupInfo.getGroup_fire());

            // The member and applicant lists fall back to 无 instead of being blank.
            groupNamesText.setText(TextUtils.isEmpty(groupInfo.getGroup_user_list())? "无" :groupInfo.getGroup_user_list());
            leaderLevelText.setViewMode(groupInfo.getUser_grade());
            applyPersonText.setText(TextUtils.isEmpty(groupInfo.getComment()) ? "无" :groupInfo.getComment() );
            // The first method that returns true wins, so the order matters if states overlap. If
            // none match, the button's visibility and the applicant row keep their previous state.
            // Both manager states give the same dissolve button and a visible applicant row. The
            // full-group and has-group states hide the button but still set its background.
            if(groupInfo.normalJoinGroup()){
                optionButton.setVisibility(View.VISIBLE);
                optionButton.setBackgroundResource(R.mipmap.group_apply_img);
                applyListLayout.setVisibility(View.GONE);
            }else
            if(groupInfo.normalExitGroup()){
                optionButton.setVisibility(View.VISIBLE);
                optionButton.setBackgroundResource(R.mipmap.group_exit_img);
                applyListLayout.setVisibility(View.GONE);
            }else if(groupInfo.manageFullGroup()){
                optionButton.setVisibility(View.VISIBLE);
                optionButton.setBackgroundResource(R.mipmap.group_dissolve_img);
                applyListLayout.setVisibility(View.VISIBLE);
            }else if(groupInfo.manageNotFullGroup()){
                optionButton.setVisibility(View.VISIBLE);
                optionButton.setBackgroundResource(R.mipmap.group_dissolve_img);
                applyListLayout.setVisibility(View.VISIBLE);
            }else if(groupInfo.normalFullGroup()){
                optionButton.setVisibility(View.GONE);
                optionButton.setBackgroundResource(R.mipmap.group_apply_img);
                applyListLayout.setVisibility(View.GONE);
            }else if(groupInfo.normalHaveGroup()){
                optionButton.setVisibility(View.GONE);
                optionButton.setBackgroundResource(R.mipmap.group_apply_img);
                applyListLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.layout_group_publish:
                // The publish editor and the applicant list open only in the two manager states;
                // for other states, bindGroupInfo also hides the applicant row.
                if(groupInfo != null && (groupInfo.manageFullGroup() || groupInfo.manageNotFullGroup())){
                    HashMap<String,Object> params = new HashMap<String,Object>();
                    params.put("groupId", groupInfo.getGroup_id());
                    ActivityNavigator.openEditGroupPublishActivity(this,params,false);
                }
                break;
            case R.id.rl_school_member:
                // The member list opens for any loaded state.
                if(groupInfo != null){
                    HashMap<String, Object> attrs = new HashMap<>();
                    attrs.put("groupId", groupInfo.getGroup_id());
                    ActivityNavigator.openGroupMemberListActivity(this,attrs,false);
                }
                break;
            case R.id.layout_group_apply_list:
                if(groupInfo != null && (groupInfo.manageFullGroup() || groupInfo.manageNotFullGroup())){
                    HashMap<String,Object> params = new HashMap<String,Object>();
                    params.put("groupId", groupInfo.getGroup_id());
                    ActivityNavigator.openGroupApplyListActivity(this,params,false);
                }
                break;
            case R.id.btn_group_option:

                if(groupInfo != null){
                    // Checks follow bindGroupInfo's order, plus a final alreadyApplyedGroup case
                    // that only shows a toast. If no state matches, the tap does nothing.
                    if(groupInfo.normalJoinGroup()){
                        HashMap<String,Object> params = new HashMap<String,Object>();
                        params.put("groupId", groupInfo.getGroup_id());
                        ActivityNavigator.openApplyGroupActivity(this,params,false);
                    } else if(groupInfo.normalExitGroup()){  // 退出门派
                        // The positive button gets a listener that holds this activity; choosing 否
                        // only closes the dialog and sends no request.
                        new AlertDialog.Builder(mContext)
                                .setTitle("确认退出门派么？")
                                .setPositiveButton(
                                        "确定", new SchoolConfirmClickListener(this))
                                .setNegativeButton("否",null)
                                .create()
                                .show();
                    }else if(groupInfo.manageFullGroup() || groupInfo.manageNotFullGroup()){ // 解散门派

                        new AlertDialog.Builder(mContext)
                                .setTitle("确认解散门派么？")
                                .setPositiveButton(
                                        "确定", new SchoolCancelClickListener(this))
                                .setNegativeButton("否",null)
                                .create()
                                .show();

                    }else if(groupInfo.normalFullGroup()){
                        showToast("门派已满",Toast.LENGTH_SHORT);
                    } else if(groupInfo.normalHaveGroup()){
                        showToast("已经有门派了",Toast.LENGTH_SHORT);
                    } else if(groupInfo.alreadyApplyedGroup()){
                        showToast("等待审核中不可再次申请",Toast.LENGTH_SHORT);
                    }
                }
                break;
            case R.id.library_title_return_btn:  //返回键
                finish();
                break;
            case R.id.library_title_home_btn:  //家图标
                ActivityNavigator.openHomeActivity(this,false);
                break;
            case R.id.library_title_confirm_btn: //搜索按钮
                ActivityNavigator.openFunctionSearchActivity(this,false);
                break;
            case R.id.library_title_function_btn: //消息图标按钮
                ActivityNavigator.openPersonalMsgActivity(this, false);
                break;
            default:
                break;

        }
    }

    /**
     * 退出门派
     */
    final void exitGroup(){
        // Package-private and final, so classes in this package can call it. It sends closeGroup
        // for the current user and groupId, handled by SchoolFinishCallback.
        ApiClientFactory.subscribe(
                ApiClientFactory.createService(ApiService.class).closeGroup(
                        userId, groupId),
                new SchoolFinishCallback(this, this, "", true)
        );
    }
    /**
     * 解散门派
     */
    final void dissolveGroup(){
        // Package-private and final like exitGroup. It sends leaveGroup for the current user and
        // groupId, handled by SchoolExitCallback.
        ApiClientFactory.subscribe(
                ApiClientFactory.createService(ApiService.class).leaveGroup(
                        userId, groupId),
                new SchoolExitCallback(this, this, "", true)
        );
    }
}
