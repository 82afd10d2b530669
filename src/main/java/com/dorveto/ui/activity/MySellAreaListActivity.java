/*
 * Shows the user's own selling profile and lets them list a manual (秘籍) for sale with a time
 * window, a city and a district. Setup reads the clock into year, month, day, hour and minute. It
 * fills default time and place values, reads org, job, work years and intro text from preferences,
 * and fires two network requests whose results arrive through callbacks built with this activity.
 * The time and address dialogs report back through listener objects that are also given this
 * activity. The sell button sends selectedManualId, beginTime, endTime, city and district in one
 * request.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import quavilio.six.base.BaseActivity;
import quavilio.six.util.PreferenceUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.UserInfoBean;
import com.dorveto.model.bean.WlServiceInfoBean;
import com.dorveto.ui.adapter.SellAreaAdapter;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.wheel.widget.ChangeAddressDialog;
import com.dorveto.ui.wheel.widget.ChangeBirthDialog;
import com.dorveto.ui.widget.AnchorGradeTextView;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 我要卖祕籍界面
 */
public class MySellAreaListActivity extends BaseActivity {

    /**
     * All five are filled once in initWidget from calendar. Month and day are private and written
     * nowhere else in this class, so the time dialog's preset month and day stay those first read,
     * while year, hour and minute are package-private.
     */
    int year;
    private int month;
    private int day;
    int hour;
    int minute;
    /**
     * Calendar.getInstance() runs when the activity object is constructed, so every value
     * initWidget reads from it is the time of construction, not of any later redraw.
     */
    Calendar calendar = Calendar.getInstance();

    /**
     * Both lists are passed to the SellAreaAdapter constructor in setWidgetState and are not
     * reassigned in this class.
     */
    List<WlServiceInfoBean> serviceList = new ArrayList<WlServiceInfoBean>();
    List<Integer> idList = new ArrayList<Integer>();
    private ImageView editInfoIcon;
    private SimpleDraweeView headView;
    private TextView userNameText;
    private AnchorGradeTextView levelView;
    private TextView hotValueText;
    private TextView fansText;
    private TextView orgText;
    private TextView jobText;
    private TextView workYearsText;
    private TextView introText;
    DorveToRecycleView sellRecycleView;
    private RelativeLayout addSellAreaLayout, selectTimeLayout, selectPositionLayout;
    private Button sellButton;
    TextView timeText;
    TextView positionText;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_sell_my_wulinmiji_has_write);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.sell_my_wulinmiji_view);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    @Override
    protected void initWidget() {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1; // 从0开始计算
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        editInfoIcon = (ImageView) findViewById(R.id.iv_compile_infomation);
        headView = (SimpleDraweeView) findViewById(R.id.fresco_normal_personal_head_view);
        userNameText = (TextView) findViewById(R.id.tv_user_name);
        levelView = (AnchorGradeTextView) findViewById(R.id.tv_my_level);
        hotValueText = (TextView) findViewById(R.id.tv_fire_hot_data);
        fansText = (TextView) findViewById(R.id.tv_fans_data);
        orgText = (TextView) findViewById(R.id.tv_jigou_name);
        jobText = (TextView) findViewById(R.id.tv_zhiwei_name);
        workYearsText = (TextView) findViewById(R.id.tv_gongzuonianxian_time);
        introText = (TextView) findViewById(R.id.tv_gerenjieshao_neirong);
        sellRecycleView = (DorveToRecycleView) findViewById(R.id.recycle_my_sell_list);
        addSellAreaLayout = (RelativeLayout) findViewById(R.id.rl_add_sell_area);
        selectTimeLayout = (RelativeLayout) findViewById(R.id.rl_select_time_area);
        selectPositionLayout = (RelativeLayout) findViewById(R.id.rl_select_position_area);
        sellButton = (Button) findViewById(R.id.btn_real_to_sell);
        timeText = (TextView) findViewById(R.id.tv_time_area);
        positionText = (TextView) findViewById(R.id.tv_position_area);

    }

    @Override
    protected void setWidgetState() {
        editInfoIcon.setOnClickListener(this);
        addSellAreaLayout.setOnClickListener(this);
        selectTimeLayout.setOnClickListener(this);
        selectPositionLayout.setOnClickListener(this);
        sellButton.setOnClickListener(this);


        // Read only here, and onResume does not re-read them, so changes saved under these
        // preference keys show only after setWidgetState runs again. Each falls back to an empty
        // string.
        org = PreferenceUtils.getPreference("wl_org", "");
        job = PreferenceUtils.getPreference("wl_job", "");
        workYears = PreferenceUtils.getPreference("wl_year", "");
        about = PreferenceUtils.getPreference("wl_about", "");

        // No zero padding is applied: with month 3, day 7, hour 9 and minute 5 the text is 3-7
        // 9:5-9:5, a window that starts and ends at the same minute.
        timeText.setText(month + "-" + day + " " + hour + ":" + minute + "-" + hour + ":" + minute);
        positionText.setText("北京 朝阳区");
        // File.separatorChar is '/' on Android, so the same values give year/3/7 9:5:00. beginTime
        // and endTime start identical and are the strings the sell request sends.
        beginTime = "" + year + File.separatorChar + month + File.separatorChar + day + " " + hour + ":" + minute + ":00";
        endTime = "" + year + File.separatorChar + month + File.separatorChar + day + " " + hour + ":" + minute + ":00";
        // These defaults match the text shown in positionText, so selling without opening the
        // address dialog still sends 北京 and 朝阳区.
        city = "北京";
        district = "朝阳区";

        // The list scrolls horizontally, and with refresh and load-more both disabled no swipe
        // triggers a reload. Item taps go to SellAreaItemClickListener, which receives this
        // activity.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        sellRecycleView.setLayoutManager(layoutManager);
        sellAdapter = new SellAreaAdapter(mContext, serviceList, idList);
        sellRecycleView.setRefreshEnable(false);
        sellRecycleView.setLoadingEnable(false);
        sellRecycleView.setAdapter(sellAdapter);
        sellRecycleView.setOnItemClick(new SellAreaItemClickListener(this));

        // loadSellList requests user info through getUserInfo and loadUserInfo requests service
        // info through getWlServiceInfo; onResume repeats only the second.
        loadSellList();
        loadUserInfo();
    }

    SellAreaAdapter sellAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the service-info request every time the screen returns to the foreground, for
        // example after the edit or add-service screens opened from onClick.
        loadUserInfo();

    }

    private void loadSellList() {
        // The same userId is passed for both arguments of getUserInfo, and the callback gets false
        // as its last argument, where the sell request passes true.
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).getUserInfo(userId, userId), new SellAreaUserInfoCallback(this, this, "", false));
    }

    /**
     * Read by bindUserInfo, but this class never assigns it; until it is set through this
     * package-private field, bindUserInfo changes nothing.
     */
    UserInfoBean userInfo;

    /**
     * 绑定祕籍出售用户的信息
     */
    final void bindUserInfo() {
        // Each server text falls back to an empty string, so Uri.parse and setText never receive
        // null. The fans and fire values get their 粉丝 and 火值 labels only when non-empty; otherwise
        // the view is cleared.
        if (userInfo != null) {
            headView.setImageURI(Uri.parse(TextUtils.isEmpty(userInfo.getUser_head()) ? "" : userInfo.getUser_head()));
            userNameText.setText(TextUtils.isEmpty(userInfo.getUser_name()) ? "" : userInfo.getUser_name());
            levelView.setViewMode(userInfo.getUser_grade());
            introText.setText(TextUtils.isEmpty(userInfo.getUser_text()) ? "" : userInfo.getUser_text());
            fansText.setText(TextUtils.isEmpty(userInfo.getUser_fans()) ? "" : "粉丝 " + userInfo.getUser_fans());
            hotValueText.setText(TextUtils.isEmpty(userInfo.getUser_fire()) ? "" : "火值 " + userInfo.getUser_fire());
            // Org, job and work years always come from the preference values read in
            // setWidgetState, even when empty, and never from userInfo.
            orgText.setText(org);
            jobText.setText(job);
            workYearsText.setText(workYears);
            // A non-empty saved intro overrides the user_text set a few lines above; an empty one
            // leaves the server text in place.
            if (!TextUtils.isEmpty(about)) {
                introText.setText(about);
            }
        }
    }

    private String org, job, workYears, about;

    /**
     * 加载祕籍出售的基本信息
     */
    final void loadUserInfo() {
        // Requests the service info for userId. It is called from setWidgetState and again from
        // every onResume.
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).getWlServiceInfo(userId), new SellAreaServiceListCallback(this, this, "", false));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.library_title_return_btn://返回
                finish();
                break;
            case R.id.library_title_home_btn://首页
                ActivityNavigator.openHomeActivity(this, false);
                break;
            case R.id.library_title_confirm_btn://搜索
                ActivityNavigator.openFunctionSearchActivity(this, false);
                break;
            case R.id.library_title_function_btn://信飞机
                ActivityNavigator.openPersonalMsgActivity(this, false);
                break;
            case R.id.iv_compile_infomation://编辑资料
            {
                ActivityNavigator.openCompileInformationActivity(this, false);
                break;
            }
            case R.id.rl_add_sell_area://添加出售类型
            {
                ActivityNavigator.openSellServiceAreaActivity(this, false);
                break;
            }
            case R.id.rl_select_time_area://时间选择
            {
                // The dialog is preset from month, day, hour and minute. Its choice comes back
                // through SellAreaTimeSelectListener, which is attached after show() and holds
                // this activity.
                final ChangeBirthDialog dialog = new ChangeBirthDialog(mContext);
                dialog.setPresetTime(month, day, hour, minute);
                dialog.show();

                dialog.setListener(new SellAreaTimeSelectListener(this));
                break;
            }
            case R.id.rl_select_position_area://地理位置选择
            {
                final ChangeAddressDialog dialog = new ChangeAddressDialog(mContext);
                // The address dialog opens on 北京 and 东城区, not on the current city and district
                // fields.
                dialog.setSelection("北京", "东城区");
                dialog.show();
                dialog.setListener(new SellAreaAddressSelectListener(this));
                break;
            }
            case R.id.btn_real_to_sell:
            {

                // Selling is blocked with a short toast while selectedManualId is null or empty.
                // This class never assigns it, so the toast shows until code outside the class
                // sets it.
                if (TextUtils.isEmpty(selectedManualId)) {
                    showToast("请选择武林秘籍", Toast.LENGTH_SHORT);
                    return;
                }

                // All six values go in one request. This callback is created with true as its last
                // argument, where both loads pass false.
                ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).
                        sellWlService(userId, selectedManualId, beginTime, endTime, city, district), new SellAreaSaveCallback(this, this, "", true));
                break;
            }
        }
    }

    /**
     * These are the values sent by the sell request. They are package-private, so the listener and
     * callback classes in this package can read and write them.
     */
    String selectedManualId;
    String beginTime, endTime;
    String city, district;
}
