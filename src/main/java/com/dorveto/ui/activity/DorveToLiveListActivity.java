/*
 * Hosts three fragments declared in the layout (a home list, a room-setting page and a find page)
 * and switches among them with the bottom image buttons. A single fragment transaction hides two
 * of them and shows the third. currentTab and subTab together decide which title image and which
 * tab icons selectTab shows. On the first visit, judged by a stored preference flag, a splash
 * overlay shows the first of splashImages, and onPause then stores the flag as false so later
 * visits skip it. While the screen is in the foreground it keeps an instant-message receive
 * listener registered and reloads the user info, and onPause removes the listener again.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.UserInfoBean;
import com.dorveto.ui.fragment.DorveToLiveFindFragment;
import com.dorveto.ui.fragment.DorveToLiveHomeFragment;
import com.dorveto.ui.fragment.DorveToLiveRoomSettingFragment;
import com.dorveto.ui.navigation.ActivityNavigator;

import quavilio.six.util.PreferenceUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class DorveToLiveListActivity extends BaseActivity{

    /**
     * Bottom tab buttons; knowSwitch gets a click listener, but selectTab only swaps the icons of
     * jianghuSwitch and findSwitch.
     */
    private ImageView jianghuSwitch,knowSwitch,findSwitch;
    private DorveToLiveHomeFragment homeFragment;
    private DorveToLiveRoomSettingFragment settingFragment;
    private DorveToLiveFindFragment findFragment;
    UserInfoBean userInfo;
    FrameLayout splashLayout;
    ImageView splashImage;
    /**
     * Selected bottom tab: 1 home, 2 room setting, 3 find; selectTab stores any value here but
     * changes the header only for these three.
     */
    public int  currentTab =1;
    /**
     * Sub-item inside tab 1 that picks one of four title images, 0 to 3; each tab button click in
     * onClick resets it to 0 before calling selectTab.
     */
    public int subTab = 0;
    /**
     * Overwritten from the stored preference in setWidgetState; loadUserInfo passes its negation
     * to the user-info callback.
     */
    private boolean isFirstLaunch = true;
    /**
     * Ten splash images shown in order, indexed by splashIndex.
     */
    int[] splashImages = new int[]{R.mipmap.im_dorveto_list_splash_1,
                            R.mipmap.im_dorveto_list_splash_2,
                            R.mipmap.im_dorveto_list_splash_3,
                            R.mipmap.im_dorveto_list_splash_3_1,
                            R.mipmap.im_dorveto_list_splash_4,
                            R.mipmap.im_dorveto_list_splash_5,
                            R.mipmap.im_dorveto_list_splash_6,
                            R.mipmap.im_dorveto_list_splash_7,
                            R.mipmap.im_dorveto_list_splash_8,
                            R.mipmap.im_dorveto_list_splash_9};

    /**
     * Index of the next splash image to show; setWidgetState shows entry 0 and leaves this at 1,
     * and valid indexes run 0 to 9.
     */
    int splashIndex = 0;
    /**
     * Registered in onResume and cleared in onPause, so incoming messages reach it only while this
     * screen is in the foreground.
     */
    class MessageListener implements RongIMClient.OnReceiveMessageListener{
        final DorveToLiveListActivity listActivity = DorveToLiveListActivity.this;

        private MessageListener() {
        }

        @Override
        public boolean onReceived(Message message, int i) {
            // runOnUiThread makes the title work run on the main thread, whichever thread delivers
            // the message.
            runOnUiThread(new LiveListTitleRunnable(this));
            return true;
        }
    }

    /**
     * No extras are read; the screen works the same however it was opened.
     */
    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_dorveto_live_list);
    }

    @Override
    protected void initHeader() {
        // Title bar buttons whose ids are handled in onClick: back, home, centre title image,
        // search and messages.
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.live_title_01);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    @Override
    protected void initWidget() {
        jianghuSwitch = (ImageView)findViewById(R.id.linear_switch_jianghu);
        knowSwitch = (ImageView)findViewById(R.id.linear_switch_know);
        findSwitch = (ImageView)findViewById(R.id.linear_switch_find);
        // The fragments are declared in the layout, so they are looked up by container id rather
        // than created here; a different fragment type in those containers would fail the cast.
        homeFragment = (DorveToLiveHomeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_livelist_01);
        settingFragment = (DorveToLiveRoomSettingFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_livelist_02);
        findFragment = (DorveToLiveFindFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_livelist_03);
        splashLayout = (FrameLayout) findViewById(R.id.fl_activity_dorveto_list_splash);
        splashImage = (ImageView) findViewById(R.id.iv_activity_dorveto_list_splash);
    }

    /**
     * Records the tab and refreshes only the title image and tab icons, without touching
     * fragments, so callers pair it with a show/hide transaction. For tab 1 the title follows
     * subTab, e.g. subTab 2 shows live_title_03, while a subTab outside 0 to 3 leaves the previous
     * title in place.
     */
    private  void selectTab(int tab){
        currentTab = tab;
        switch (currentTab){
            case 1:
                switch (subTab)
                {
                    case 0:
                        titleCentterIamgeShow(R.mipmap.live_title_01);
                        break;
                    case 1:
                        titleCentterIamgeShow(R.mipmap.live_title_02);
                        break;
                    case 2:
                        titleCentterIamgeShow(R.mipmap.live_title_03);
                        break;
                    case 3:
                        titleCentterIamgeShow(R.mipmap.live_title_04);
                        break;
                }
                jianghuSwitch.setImageResource(R.mipmap.live_jianghu_checked);
                findSwitch.setImageResource(R.mipmap.live_find);
                break;
            case 2:
                titleCentterIamgeShow(R.mipmap.live_room_setting_title);
                jianghuSwitch.setImageResource(R.mipmap.live_jianghu);
                findSwitch.setImageResource(R.mipmap.live_find);
                break;
            case 3:
                titleCentterIamgeShow(R.mipmap.live_title_05);
                jianghuSwitch.setImageResource(R.mipmap.live_jianghu);
                findSwitch.setImageResource(R.mipmap.live_find_checked);
                break;
        }
    }


    @Override
    protected void setWidgetState() {
        // The activity handles these clicks itself and tells them apart by view id in onClick.
        jianghuSwitch.setOnClickListener(this);
        knowSwitch.setOnClickListener(this);
        findSwitch.setOnClickListener(this);
        // The preference defaults to true, so the very first run shows the splash; onPause is what
        // stores false.
        isFirstLaunch = PreferenceUtils.getPreference("isFirstDorvetoList",true);
        if(isFirstLaunch)
        {
            splashLayout.setVisibility(View.VISIBLE);
            // Shows entry 0, then advances the index so the next image would be entry 1.
            splashImage.setImageResource(splashImages[splashIndex]);

            splashIndex++;

        }else
        {
            splashLayout.setVisibility(View.GONE);
        }
        // Taps on the splash image are handled by LiveListMoreClickListener, which receives this
        // activity.
        splashImage.setOnClickListener(new LiveListMoreClickListener(this));
        // Start on the home tab with the home fragment visible and the other two hidden.
        selectTab(1);
        getSupportFragmentManager().beginTransaction().hide(settingFragment).hide(findFragment).show(homeFragment).commit();
    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first, then the ids below are matched.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.linear_switch_jianghu:
                //重置子项选中
                subTab = 0;
                selectTab(1);
                getSupportFragmentManager().beginTransaction().hide(settingFragment).hide(findFragment).show(homeFragment).commit();
                // onResume is called by hand because showing a hidden fragment does not run its
                // lifecycle callbacks, so this is what prompts the fragment to refresh.
                homeFragment.onResume();
                break;
            case R.id.linear_switch_know:
                //重置子项选中
                subTab = 0;
                selectTab(2);
                getSupportFragmentManager().beginTransaction().hide(homeFragment).hide(findFragment).show(settingFragment).commit();
                settingFragment.onResume();
                break;
            case R.id.linear_switch_find:
                //重置子项选中
                subTab = 0;
                titleCentterIamgeShow(R.mipmap.live_title_01);
                selectTab(3);
                getSupportFragmentManager().beginTransaction().hide(homeFragment).hide(settingFragment).show(findFragment).commit();
                findFragment.onResume();
                break;
            case R.id.library_title_return_btn://返回键
                finish();
                break;
            case R.id.library_title_home_btn:
                //主页面
                ActivityNavigator.openHomeActivity(this, false);
                break;
            case R.id.library_title_confirm_btn:
                //搜索
                ActivityNavigator.openFunctionSearchActivity(this, false);
                break;
            case R.id.library_title_function_btn:
                //消息
                titleFunctionBtn(R.mipmap.letter);
                ActivityNavigator.openPersonalMsgActivity(this, false);
                break;

        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle, PersistableBundle persistableBundle) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new listener each resume replaces any earlier one registered with the client.
        RongIMClient.setOnReceiveMessageListener(new MessageListener());
        loadUserInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the splash as seen once the screen leaves the foreground, so the next time
        // setWidgetState runs it hides the overlay.
        PreferenceUtils.putPreference("isFirstDorvetoList",false);
        // Passing null unregisters the listener so no title updates arrive while paused.
        RongIMClient.setOnReceiveMessageListener(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fetches the current user's info, passing the base class's userId as both arguments. The last
     * callback argument is true only when the splash was not shown at this launch.
     */
    private void loadUserInfo() {
        ApiService apiService = ApiClientFactory.createService(ApiService.class);
        ApiClientFactory.subscribe(apiService.getUserInfo(userId, userId),
                                   new LiveListUserInfoCallback(this,
                                                                this,
                                                                "",
                                                                isFirstLaunch == false));
    }
}
