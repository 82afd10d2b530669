/*
 * Shows a user's practice profile page: header views for the profile, four tab buttons that swap
 * between five fragments declared in the layout, a splash on the first visit, and links to related
 * pages. The intent supplies repairState and targetUserId. When repairState is "0", the follow and
 * message controls are shown, the album tab uses XiangCe2Fragment instead of XiangCeFragment, and
 * the account links do nothing. Every onResume requests the target user's info through
 * ApiClientFactory and reruns initFragments, so the album tab is selected again whenever the page
 * returns to the front. A RongIM receive listener is set in onResume and cleared in onPause, so
 * incoming messages only trigger the title task while the page is in the foreground.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import quavilio.six.base.BaseActivity;
import quavilio.six.util.PreferenceUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.constants.IntentParams;
import com.dorveto.ui.fragment.CangJingGeFragment;
import com.dorveto.ui.fragment.HuiFangFragment;
import com.dorveto.ui.fragment.MiJiFragment;
import com.dorveto.ui.fragment.XiangCe2Fragment;
import com.dorveto.ui.fragment.XiangCeFragment;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.widget.AnchorGradeTextView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.HashMap;

/**
 * 我的修行 界面
 */
public class MyRepairActivity extends BaseActivity {

    //用户资料
    String userName;
    String userSign;
    String fansCount;
    String focusCount;
    String currentFire;
    String historyFire;
    String constellation;
    String schoolName;
    /**
     * Sent as chat_target_head in the map passed to openChatActivity when the message entry is
     * tapped.
     */
    String chatTargetHead;
    String schoolHead;
    int userGrade;
    String displayUserId;
    String userSex;
    String userAge;
    String userCity;
    /**
     * Passed as the groupId extra to MySchoolActivity when the school row is tapped;
     * MySchoolActivity finishes itself at once if this is null or empty.
     */
    String groupId;
    String groupName;
    //关注状态，0 为未关注
    int followState;
    String userPhone;
    public String targetUserName;

    //设定修行状态
    private String repairState;
    //设定非本人id
    public String targetUserId;
    //是否第一次打开本页面
    private boolean isFirstRun = true;

    private Button tabButtonAlbum;
    private Button tabButtonChat;
    private Button tabButtonMiji;
    private Button tabButtonCangjing;

    private XiangCe2Fragment albumFragment;
    private XiangCeFragment albumFragment2;
    private HuiFangFragment chatFragment;
    private MiJiFragment secretFragment;
    private CangJingGeFragment cangjingFragment;

    private LinearLayout schoolLayout;//门派子布局
    TextView schoolNameText;//门派名字
    SimpleDraweeView schoolBgImage;//门派背景图片

    SimpleDraweeView personHeadImage;//个人页面修行友的头像
    TextView introTextView;//个人页面修行友的简介
    TextView personNameText;//个人页面修行友的名字

    AnchorGradeTextView userLevelText;//个人页面修行友的级别

    TextView fansCountView;//个人页面修行友的粉丝数

    TextView focusCountView;//个人页面修行友的关注数
    TextView focusStateText;//个人页面修行友的关注状态

    TextView userIdText;//个人页面修行友的ID显示

    private LinearLayout huozhiRecordLayout;//个人页面修行友的活支记录子布局
    TextView currentBalanceText;//个人页面修行友的当前积分
    private TextView historyText;//个人页面修行友的历史总活币

    private RelativeLayout focusLayout;
    private RelativeLayout fansLayout;
    private LinearLayout huobiLayout;
    private LinearLayout withdrawLayout;
    private LinearLayout progressLayout;
    private RelativeLayout phoneLayout;
    TextView xinzuoText;
    private TextView msgEnterText;

    FrameLayout splashLayout;
    ImageView splashImage;
    //第一次打开我的修行的splash
    int[] splashImageIds = {
            R.mipmap.im_myrepair_splash_1,
            R.mipmap.im_myrepair_splash_2,
            R.mipmap.im_myrepair_splash_3,
            R.mipmap.im_myrepair_splash_4,
            R.mipmap.im_myrepair_splash_5,
            R.mipmap.im_myrepair_splash_6
    };
    /**
     * Index in splashImageIds of the next image to display; setWidgetState shows entry 0 and
     * leaves this at 1. Valid indexes run from 0 to 5 for the six images.
     */
    int splashIndex = 0;

    //设定是否读完数据
    private boolean hasLoaded = false;

    /**
     * Either extra may be missing and come back null. A null repairState fails every "0".equals
     * check, so it takes the non-"0" path everywhere. targetUserId is passed unchanged to
     * getUserInfo and to the focus requests.
     */
    @Override
    protected void getIntentData(Intent intent) {
        repairState = intent.getStringExtra(IntentParams.INTO_MYREPAIR_STATE);
        targetUserId = intent.getStringExtra(IntentParams.INTO_MYREPAIR_USERID);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_myrepair);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.person_center);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    /**
     * Only looks up views; listeners are attached later, in setWidgetState and initFragments.
     */
    @Override
    protected void initWidget() {

        userIdText = (TextView) findViewById(R.id.user_id);
        xinzuoText = (TextView) findViewById(R.id.tv_xinzuo);
        msgEnterText = (TextView) findViewById(R.id.text_msg_enter);

        schoolBgImage = (SimpleDraweeView) findViewById(R.id.iv_school_bg);
        schoolNameText = (TextView) findViewById(R.id.tv_school_name);

        personHeadImage = (SimpleDraweeView) findViewById(R.id.iv_head_person);
        personNameText = (TextView) findViewById(R.id.tv_person_name);

        userLevelText = (AnchorGradeTextView) findViewById(R.id.tv_user_level);

        introTextView = (TextView) findViewById(R.id.tv_jieshao);

        fansCountView = (TextView) findViewById(R.id.tv_fengsi_shuliang);

        focusCountView = (TextView) findViewById(R.id.tv_guangzhu_shuliang);

        huozhiRecordLayout = (LinearLayout) findViewById(R.id.ll_huozhi_jilu);

        currentBalanceText = (TextView) findViewById(R.id.tv_dangqian);
        historyText = (TextView) findViewById(R.id.tv_lishi);

        huobiLayout = (LinearLayout) findViewById(R.id.ll_huobi);
        withdrawLayout = (LinearLayout) findViewById(R.id.ll_tixian);
        progressLayout = (LinearLayout) findViewById(R.id.ll_progressbar_myrepair);

        focusLayout = (RelativeLayout) findViewById(R.id.rl_focus);
        fansLayout = (RelativeLayout) findViewById(R.id.rl_fans);

        focusStateText = (TextView) findViewById(R.id.tv_focus_state);

        tabButtonAlbum = (Button) findViewById(R.id.btn_myrepair_1);
        tabButtonChat = (Button) findViewById(R.id.btn_myrepair_2);
        tabButtonMiji = (Button) findViewById(R.id.btn_myrepair_3);
        tabButtonCangjing = (Button) findViewById(R.id.btn_myrepair_4);

        schoolLayout = (LinearLayout) findViewById(R.id.ll_my_school);

        phoneLayout = (RelativeLayout) findViewById(R.id.rl_myrepair_phone);

        splashLayout = (FrameLayout) findViewById(R.id.fl_activity_myrepair_splash);
        splashImage = (ImageView) findViewById(R.id.iv_activity_myrepair_splash);
    }

    @Override
    protected void setWidgetState() {

        // Outside "0" mode these two views keep their layout visibility, but they still get click
        // listeners below.
        if ("0".equals(repairState)) {
            focusStateText.setVisibility(View.VISIBLE);
            msgEnterText.setVisibility(View.VISIBLE);
        }

        focusStateText.setOnClickListener(this);
        msgEnterText.setOnClickListener(this);

        // isFirstRun stays true until onPause stores false under isFirstMyRepair, so the splash
        // appears on each creation until the page has been paused once.
        isFirstRun = PreferenceUtils.getPreference("isFirstMyRepair", true);
        if (isFirstRun) {
            splashLayout.setVisibility(View.VISIBLE);
            splashImage.setImageResource(splashImageIds[splashIndex]);
            splashIndex++;
        } else {
            splashLayout.setVisibility(View.GONE);
        }
        // Attached in both cases; when the parent layout is GONE the image cannot receive taps
        // anyway.
        splashImage.setOnClickListener(new RepairImageSwitchListener(this));
    }

    /**
     * Runs from loadUserInfo on every onResume, so listeners are set again and the tab images and
     * visible fragment go back to the album tab each time. Each fragment is looked up by its id in
     * activity_myrepair rather than created here.
     */
    private void initFragments() {

        tabButtonAlbum.setOnClickListener(this);
        tabButtonChat.setOnClickListener(this);
        tabButtonMiji.setOnClickListener(this);
        tabButtonCangjing.setOnClickListener(this);

        schoolLayout.setOnClickListener(this);

        huozhiRecordLayout.setOnClickListener(this);
        huobiLayout.setOnClickListener(this);
        withdrawLayout.setOnClickListener(this);

        focusLayout.setOnClickListener(this);
        fansLayout.setOnClickListener(this);

        phoneLayout.setOnClickListener(this);

        // A hide/show transaction changes visibility only, not the fragment lifecycle, which is
        // why the newly shown fragment's onResume is called directly after each commit in this
        // class.
        albumFragment = (XiangCe2Fragment) getSupportFragmentManager().findFragmentById(R.id.fragment_myrepair_00);
        albumFragment2 = (XiangCeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_myrepair_01);
        chatFragment = (HuiFangFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_myrepair_02);
        secretFragment = (MiJiFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_myrepair_03);
        cangjingFragment = (CangJingGeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_myrepair_04);

        tabButtonAlbum.setBackgroundResource(R.mipmap.wodexiangce_on);
        tabButtonChat.setBackgroundResource(R.mipmap.jianghuhuifang_off);
        tabButtonMiji.setBackgroundResource(R.mipmap.wulinmiji_off);
        tabButtonCangjing.setBackgroundResource(R.mipmap.cangjingge_off);

        // "0" shows XiangCe2Fragment; any other value, including null, shows XiangCeFragment. The
        // other four fragments are hidden in both cases.
        if ("0".equals(repairState)) {
            getSupportFragmentManager().beginTransaction()
                    .hide(albumFragment2)
                    .hide(chatFragment)
                    .hide(secretFragment)
                    .hide(cangjingFragment)
                    .show(albumFragment)
                    .commit();
            // 手动刷新显示的碎片
            albumFragment.onResume();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .hide(albumFragment)
                    .hide(chatFragment)
                    .hide(secretFragment)
                    .hide(cangjingFragment)
                    .show(albumFragment2)
                    .commit();
            // 手动刷新显示的碎片
            albumFragment2.onResume();
        }
    }

    /**
     * Registers the listener here so it pairs with the null-out in onPause, limiting message
     * callbacks to the time the page is visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadUserInfo();
        RongIMClient.setOnReceiveMessageListener(new ReceiveMessageListener());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Because the flag is written on the first pause, the splash is offered only until the
        // page first leaves the foreground, whether or not all six images were clicked through.
        PreferenceUtils.putPreference("isFirstMyRepair", false);
        RongIMClient.setOnReceiveMessageListener(null);// 取得新消息不提示
    }

    /**
     * The request is asynchronous: initFragments runs straight after subscribing, so fragment
     * setup never waits for the user info. The arguments are the target id and then the inherited
     * current userId; the callback receives this activity and the inverse of isFirstRun.
     */
    private void loadUserInfo() {

        ApiClientFactory.subscribe(
                ApiClientFactory.createService(ApiService.class).getUserInfo(targetUserId, this.userId),
                new RepairUserInfoCallback(this, this, "", !isFirstRun)  //获取用户个人信息
        );

        initFragments(); //加载用户个人的相片墙等信息
    }

    /**
     * 收到新消息时在主线程执行刷新
     */
    class ReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {
        final MyRepairActivity activity = MyRepairActivity.this;

        private ReceiveMessageListener() {
        }

        @Override
        public boolean onReceived(Message message, int i) {
            // Posting through runOnUiThread keeps the task's work on the main thread whichever
            // thread calls onReceived. The message and the int argument are not used, and true is
            // always returned.
            runOnUiThread(new RepairTitleTask(this));
            return true;
        }

    }

    /**
     * super.onClick runs first for every view; the switch then adds this page's handling, and ids
     * not listed get only the base handling.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_my_school:  //我的门派
                // The choice between MySchoolActivity and CreateSchoolActivity depends on the
                // stored isHaveSchool preference (default false), not on the loaded profile. Both
                // are started with request code 2101.
                Boolean isHaveSchool = PreferenceUtils.getPreference("isHaveSchool", false);
                Log.e("CHSH", "isHaveSchool=====" + isHaveSchool);
                if (isHaveSchool) {
                    Intent intent = new Intent(this, MySchoolActivity.class);
                    intent.putExtra("groupId", groupId);
                    startActivityForResult(intent, 2101);
                } else {
                    Intent intent = new Intent(this, CreateSchoolActivity.class);
                    startActivityForResult(intent, 2101);
                }
                break;
            case R.id.text_msg_enter:  //消息回复
                // ActivityNavigator.openChatActivity reads these keys; the unread count is always
                // 0 here.
                HashMap<String, Object> al = new HashMap<>();
                al.put("chat_target_id", targetUserId);
                al.put("chat_target_head", chatTargetHead);
                al.put("chat_unread_msgcount", 0);
                ActivityNavigator.openChatActivity(mContext, al, false);
                break;
            case R.id.tv_focus_state:  //关注按钮
                Log.e("DORVETO", "草尼玛");
                // A followState of 0 sends insertFocus, and any other value sends cancelFocus;
                // both pass the current user and then the target. followState itself is not
                // changed in this method.
                if (this.followState == 0) { //关注
                    ApiClientFactory.subscribe(
                            ApiClientFactory.createService(ApiService.class)
                                    .insertFocus(this.userId, targetUserId),
                            new RepairFocusOnCallback(this, mContext, "", false)); //实现关注
                } else { //取消关注
                    ApiClientFactory.subscribe(
                            ApiClientFactory.createService(ApiService.class)
                                    .cancelFocus(this.userId, targetUserId),
                            new RepairFocusOffCallback(this, mContext, "", false)
                    );
                }
                break;
            case R.id.rl_myrepair_phone: //销售手机页面
                // Each of these six account links acts only when repairState is not "0"; in "0"
                // mode the tap does nothing.
                if (!"0".equals(repairState)) {
                    ActivityNavigator.openMyPersonSettingActivity(this, false);
                }
                break;
            case R.id.rl_focus:  //关注页
                if (!"0".equals(repairState)) {
                    ActivityNavigator.openFocusActivity(this, false);
                }
                break;
            case R.id.rl_fans:  //粉丝列表
                if (!"0".equals(repairState)) {
                    ActivityNavigator.openFansActivity(this, false);
                }
                break;
            case R.id.ll_huozhi_jilu:  //活值金额页面
                if (!"0".equals(repairState)) {
                    ActivityNavigator.openFireNumberActivity(this, false);
                }
                break;
            case R.id.ll_huobi:  //活币金额页面
                if (!"0".equals(repairState)) {
                    ActivityNavigator.openFireBiActivity(this, false);
                }
                break;
            case R.id.ll_tixian:  //提现页面
                if (!"0".equals(repairState)) {
                    ActivityNavigator.openTiXianActivity(this, false);
                }
                break;
            // Every tab case sets exactly one button to its _on image and the other three to _off
            // before swapping the fragment.
            case R.id.btn_myrepair_1:  //相册
                tabButtonAlbum.setBackgroundResource(R.mipmap.wodexiangce_on);
                tabButtonChat.setBackgroundResource(R.mipmap.jianghuhuifang_off);
                tabButtonMiji.setBackgroundResource(R.mipmap.wulinmiji_off);
                tabButtonCangjing.setBackgroundResource(R.mipmap.cangjingge_off);
                showAlbumTab();
                break;
            case R.id.btn_myrepair_2:  //回放
                tabButtonAlbum.setBackgroundResource(R.mipmap.wodexiangce_off);
                tabButtonChat.setBackgroundResource(R.mipmap.jianghuhuifang_on);
                tabButtonMiji.setBackgroundResource(R.mipmap.wulinmiji_off);
                tabButtonCangjing.setBackgroundResource(R.mipmap.cangjingge_off);
                showChatTab();
                break;
            case R.id.btn_myrepair_3:  //秘籍
                tabButtonAlbum.setBackgroundResource(R.mipmap.wodexiangce_off);
                tabButtonChat.setBackgroundResource(R.mipmap.jianghuhuifang_off);
                tabButtonMiji.setBackgroundResource(R.mipmap.wulinmiji_on);
                tabButtonCangjing.setBackgroundResource(R.mipmap.cangjingge_off);
                showSecretTab();
                break;
            case R.id.btn_myrepair_4:  //藏经格
                tabButtonAlbum.setBackgroundResource(R.mipmap.wodexiangce_off);
                tabButtonChat.setBackgroundResource(R.mipmap.jianghuhuifang_off);
                tabButtonMiji.setBackgroundResource(R.mipmap.wulinmiji_off);
                tabButtonCangjing.setBackgroundResource(R.mipmap.cangjingge_on);
                showCangjingTab();
                break;
            // These title-bar ids belong to the header buttons set up in initHeader.
            case R.id.library_title_return_btn:  //点击返回
                finish();
                break;
            case R.id.library_title_home_btn:  //点击家
                ActivityNavigator.openHomeActivity(this, false);
                break;
            case R.id.library_title_confirm_btn:  //搜索按钮
                ActivityNavigator.openFunctionSearchActivity(this, false);
                break;
            case R.id.library_title_function_btn:  //消息回复
                // Sets the function button back to the letter icon before opening the personal
                // message list.
                titleFunctionBtn(R.mipmap.letter);
                ActivityNavigator.openPersonalMsgActivity(this, false);
                break;
        }
    }

    /**
     * Uses the same rule as initFragments: "0" shows XiangCe2Fragment, anything else shows
     * XiangCeFragment, and the other four are hidden.
     */
    private void showAlbumTab() {
        if ("0".equals(repairState)) {
            getSupportFragmentManager().beginTransaction()
                    .hide(chatFragment)
                    .hide(albumFragment2)
                    .hide(secretFragment)
                    .hide(cangjingFragment)
                    .show(albumFragment)
                    .commit();
            albumFragment.onResume();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .hide(albumFragment)
                    .hide(chatFragment)
                    .hide(secretFragment)
                    .hide(cangjingFragment)
                    .show(albumFragment2)
                    .commit();
            albumFragment2.onResume();
        }
    }

    /**
     * The same whatever repairState is: only HuiFangFragment stays visible.
     */
    private void showChatTab() {
        getSupportFragmentManager().beginTransaction()
                .hide(albumFragment)
                .hide(albumFragment2)
                .hide(secretFragment)
                .hide(cangjingFragment)
                .show(chatFragment)
                .commit();
        chatFragment.onResume();
    }

    private void showSecretTab() {
        if ("0".equals(repairState)) {
            getSupportFragmentManager().beginTransaction()
                    .hide(albumFragment)
                    .hide(albumFragment2)
                    .hide(chatFragment)
                    .hide(cangjingFragment)
                    .hide(secretFragment)
                    .commit();
        } else {
            // Outside "0" mode, MiJiFragment is shown and refreshed by calling its onResume
            // directly.
            getSupportFragmentManager().beginTransaction()
                    .hide(albumFragment)
                    .hide(albumFragment2)
                    .hide(chatFragment)
                    .hide(cangjingFragment)
                    .show(secretFragment)
                    .commit();
            secretFragment.onResume();
        }

    }

    /**
     * Both branches show CangJingGeFragment and hide the rest, so this tab behaves the same for
     * any repairState.
     */
    private void showCangjingTab() {
        if ("0".equals(repairState)) {
            getSupportFragmentManager().beginTransaction()
                    .hide(albumFragment)
                    .hide(albumFragment2)
                    .hide(chatFragment)
                    .hide(secretFragment)
                    .show(cangjingFragment)
                    .commit();
            cangjingFragment.onResume();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .hide(albumFragment)
                    .hide(albumFragment2)
                    .hide(chatFragment)
                    .hide(secretFragment)
                    .show(cangjingFragment)
                    .commit();
            cangjingFragment.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // 不调用父类实现
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2001 with result 2002 is acted on, by reloading CangJingGeFragment's
        // videos; every other pair is ignored apart from the base call.
        switch (requestCode) {
            case 2001:
                switch (resultCode) {
                    case 2002:
                        cangjingFragment.loadVideos();
                        break;
                    default:
                        break;
                }

        }

    }
}
