/*
 * Shows a screen with a header, a province picker and two stacked fragments, only one of which is
 * visible at a time. Widgets are looked up in initWidget and wired in setWidgetState, so
 * setWidgetState needs initWidget to have run first or its fields are null. A preference flag
 * decides whether a splash image is shown, and onPause clears that flag. Every click goes through
 * onClick, which switches fragments, opens other screens or starts a network request. An IM
 * message listener is registered in onResume and removed again in onPause.
 */
package com.dorveto.ui.activity;

import rx.schedulers.Schedulers;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import quavilio.six.base.BaseActivity;
import quavilio.six.util.PreferenceUtils;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.ui.fragment.JingGuoFragment;
import com.dorveto.ui.fragment.XuMeiFragment;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.wheel.widget.ChangeAddressDialog;

import rx.Observable;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * 霍霸书籍activity主类.
 */

public class DorveToBookActivity extends BaseActivity{

    /**
     * Static, so the selected tab value (1 for JingGuo, 2 for XuMei) is shared by every instance
     * of this activity and outlives any one of them; only showJingGuo and showXuMei change it.
     */
    private static int currentTab = 1;

    private ImageView myHaveBuyIcon;

    private LinearLayout provenceLayout;
    private Button jingGuoButton;
    private Button xuMeiButton;
    private Button sellWulinMijiButton;

    JingGuoFragment jingGuoFragment;
    XuMeiFragment xuMeiFragment;

    TextView provenceText;
    String provence;
    public int pageSize = 10;
    public int pageNum = 1;
    FrameLayout splashLayout;
    ImageView splashImage;
    private boolean firstLaunch = true;

    @Override
    protected void getIntentData(Intent savedInstanceState) {

    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState, PersistableBundle outPersistentState) {
    }


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_dorveto_book);
    }


    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.wulin_miji);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);

    }


    @Override
    protected void initWidget() {

        myHaveBuyIcon = (ImageView) findViewById(R.id.iv_miji_my_have_buy);
        provenceLayout = (LinearLayout) findViewById(R.id.ll_provence);

        jingGuoButton = (Button) findViewById(R.id.btn_jingguo);
        xuMeiButton = (Button) findViewById(R.id.btn_xumei);
        sellWulinMijiButton = (Button) findViewById(R.id.btn_sell_wulinmiji);

        provenceText = (TextView) findViewById(R.id.tv_provence);
        splashLayout=(FrameLayout) findViewById(R.id.fl_activity_dorveto_book_splash);
        splashImage=(ImageView) findViewById(R.id.iv_activity_dorveto_book_splash);
    }

    /**
     * Splash images in display order, with splashIndex pointing at the next one to show.
     * setWidgetState shows index 0 and moves the index to 1; the click listener on splashImage is
     * given this activity.
     */
    int [] splashImages = {
            R.mipmap.im_dorveto_book_1,
            R.mipmap.im_dorveto_book_2,
            R.mipmap.im_dorveto_book_3,
            R.mipmap.im_dorveto_book_4,
            R.mipmap.im_dorveto_book_5,
    };
    int splashIndex=0;

    @Override
    protected void setWidgetState() {
        // Defaults to true when the key has never been written, so the first opening of this
        // screen shows the splash.
        firstLaunch= PreferenceUtils.getPreference("isFirstDorvetoBook",true);

        if(firstLaunch){
            splashLayout.setVisibility(View.VISIBLE);
            splashImage.setImageResource(splashImages[splashIndex]);
            splashIndex++;

        }else{
            splashLayout.setVisibility(View.GONE);

        }

        splashImage.setOnClickListener(new DorveToBookBannerClickListener(this));

        // This local shadows the provence field. It falls back to "北京" when nothing is stored, and
        // writing the trimmed displayed text back stores that default on the first run, so later
        // reads find a value.
        String provence = PreferenceUtils.getPreference("provence", "北京");

        provenceText.setText(provence);
        PreferenceUtils.putPreference("provence", provenceText.getText().toString().trim());


        myHaveBuyIcon.setOnClickListener(this);

        provenceLayout.setOnClickListener(this);

        jingGuoButton.setOnClickListener(this);
        xuMeiButton.setOnClickListener(this);
        sellWulinMijiButton.setOnClickListener(this);


        // Both fragments come from the layout by id. The transaction below always starts on
        // JingGuo, whatever value currentTab holds; commitAllowingStateLoss commits even after
        // state has been saved, where commit would throw.
        jingGuoFragment = (JingGuoFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_jing_guo);
        xuMeiFragment = (XuMeiFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_xu_mei);


        getSupportFragmentManager().beginTransaction()
                .hide(xuMeiFragment)
                .show(jingGuoFragment)
                .commitAllowingStateLoss();

    }


    /**
     * Hands each received message to DorveToBookTitleRunnable on the UI thread and returns true.
     * The constructor is private, so only this activity creates it.
     */
    class ReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {
        final DorveToBookActivity bookActivity = DorveToBookActivity.this;

        private ReceiveMessageListener() {
        }

        @Override
        public boolean onReceived(Message message, int i) {


            runOnUiThread(new DorveToBookTitleRunnable(this));

            return true;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A new listener is set on every resume and cleared in onPause, so messages reach this
        // screen only while it is in the foreground.
        RongIMClient.setOnReceiveMessageListener(new ReceiveMessageListener());
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The first-launch flag is written only here, so the splash keeps appearing whenever the
        // activity is created again until it has been paused once.
        PreferenceUtils.putPreference("isFirstDorvetoBook",false);
        RongIMClient.setOnReceiveMessageListener(null);
    }



    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {

            case R.id.ll_provence:
                // The dialog opens preset to "北京" / "东城区" no matter which province is stored;
                // DorveToBookAddressListener handles the choice and is attached after show().
                ChangeAddressDialog dialog = new ChangeAddressDialog(DorveToBookActivity.this);
                dialog.setSelection("北京", "东城区");
                dialog.show();

                dialog.setListener(new DorveToBookAddressListener(this));
                break;

            case R.id.btn_jingguo:
                // Button backgrounds are swapped here before the fragment switch, because
                // showJingGuo and showXuMei do not touch them.
                jingGuoButton.setBackgroundResource(R.mipmap.jing_guo_on);
                xuMeiButton.setBackgroundResource(R.mipmap.xu_mei_off);

                showJingGuo();
                break;
            case R.id.btn_xumei:
                jingGuoButton.setBackgroundResource(R.mipmap.jing_guo_off);
                xuMeiButton.setBackgroundResource(R.mipmap.xu_mei_on);
                showXuMei();
                break;

            case R.id.iv_miji_my_have_buy:
                ActivityNavigator.openBookHaveBuyActivity(mContext, false);
                break;


            case R.id.btn_sell_wulinmiji:

                sellWulinMiji();

                break;


            /** Header UI Click. **/
            case R.id.library_title_return_btn:
                finish();
                break;

            case R.id.library_title_home_btn:
                ActivityNavigator.openHomeActivity(DorveToBookActivity.this, false);
                break;

            case R.id.library_title_confirm_btn:
                ActivityNavigator.openFunctionSearchActivity(DorveToBookActivity.this, false);
                break;

            case R.id.library_title_function_btn:
                // Resets the function button to the letter icon before opening the message screen.
                titleFunctionBtn(R.mipmap.letter);
                ActivityNavigator.openPersonalMsgActivity(DorveToBookActivity.this, false);
                break;

        }
    }

    /**
     * A new request is built and subscribed on every click, so repeated clicks start repeated
     * requests.
     */
    private void sellWulinMiji() {
        // The request is made for userId, and its result goes to DorveToBookWlInfoCallback.
        Observable call = ApiClientFactory.createService(ApiService.class).getWlInfo(userId);
        ApiClientFactory.subscribe(call.subscribeOn(Schedulers.io()),new DorveToBookWlInfoCallback(this,this,"",true));
    }


    /**
     * Hides XuMei and shows JingGuo in one transaction, so exactly one fragment is visible. This
     * needs setWidgetState to have found both fragments.
     */
    private void showJingGuo() {
        currentTab = 1;
        getSupportFragmentManager().beginTransaction()
                .hide(xuMeiFragment)
                .show(jingGuoFragment)
                .commitAllowingStateLoss();
    }


    private void showXuMei() {
        currentTab = 2;
        getSupportFragmentManager().beginTransaction()
                .hide(jingGuoFragment)
                .show(xuMeiFragment)
                .commitAllowingStateLoss();
    }




}
