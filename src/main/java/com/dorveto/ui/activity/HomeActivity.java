/*
 * Home screen with two image carousels fed by notice and activity lists from the API, a row of
 * shortcut buttons that open other screens, and a one-time splash overlay. setWidgetState binds
 * the buttons, decides on the splash from the isFirstHome preference and starts both list
 * requests, handing them to HomeNoticeCallback and HomeNoticeBannerCallback. showCarousel and
 * showBorderCarousel turn a list into news_img URLs for their CarouselView. A RongIMClient receive
 * listener is set in onResume and replaced by null in onPause.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.NoticeActivityListBean;
import com.dorveto.model.constants.IntentParams;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.widget.CarouselView;

import quavilio.six.util.PreferenceUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity {
    private CarouselView carouselView;
    private CarouselView borderCarouselView;
    private RecyclerView noticeRecyclerView;
    private Button noticeButton;
    private ImageView bookButton, bookLibsButton, repairButton, liveButton, aboutButton;
    /**
     * Read from preferences in setWidgetState; its negation is passed to both notice callbacks.
     */
    private boolean firstHome = true;
    FrameLayout splashLayout;
    ImageView splashImage;
    TextView noticeTitle;
    List<NoticeActivityListBean> noticeList = new ArrayList<>();
    List<NoticeActivityListBean> borderNoticeList = new ArrayList<>();
    ArrayList<String> carouselImages = new ArrayList<>();
    ArrayList<String> borderCarouselImages = new ArrayList<>();
    /**
     * Splash images in display order; splashIndex points at the next one to show.
     */
    int[] splashImages = new int[]{
            R.mipmap.img_home_splash_book_0,
            R.mipmap.img_home_splash_book_1,
            R.mipmap.img_home_splash_book_libs_2,
            R.mipmap.img_home_splash_mypersion_3
    };
    /**
     * After the first image is shown in setWidgetState this is 1; any further advance must stay
     * below 4, the array length, for splashImages[splashIndex] to be valid.
     */
    int splashIndex = 0;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_home);
    }

    @Override
    protected void initHeader() {
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
        titleCentterIamgeShow(R.mipmap.logo_home);
    }

    @Override
    protected void initWidget() {
        // Runs before setWidgetState, which dereferences every view found here.
        carouselView = (CarouselView) findViewById(R.id.carouselView);
        borderCarouselView = (CarouselView) findViewById(R.id.borderCarouselView);
        noticeTitle = (TextView) findViewById(R.id.notice_title);
        noticeRecyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        noticeButton = (Button) findViewById(R.id.btn_dorveto_notice);
        bookButton = (ImageView) findViewById(R.id.btn_dorveto_book);
        bookLibsButton = (ImageView) findViewById(R.id.btn_dorveto_booklibs);
        repairButton = (ImageView) findViewById(R.id.btn_my_repair);
        liveButton = (ImageView) findViewById(R.id.btn_dorveto_live);
        aboutButton = (ImageView) findViewById(R.id.btn_dorveto_about);
        splashLayout = (FrameLayout) findViewById(R.id.fl_activity_home_splash);
        splashImage = (ImageView) findViewById(R.id.iv_activity_home_splash);
    }

    @Override
    protected void setWidgetState() {
        noticeButton.setOnClickListener(this);
        bookButton.setOnClickListener(this);
        bookLibsButton.setOnClickListener(this);
        repairButton.setOnClickListener(this);
        liveButton.setOnClickListener(this);
        aboutButton.setOnClickListener(this);
        // Defaults to true when the key has never been written, so the splash branch is taken on
        // the first home visit only.
        firstHome = PreferenceUtils.getPreference("isFirstHome", true);

        if(firstHome){
            splashLayout.setVisibility(View.VISIBLE);
            // Shows image 0 and moves splashIndex to 1, ready for the next image.
            splashImage.setImageResource(splashImages[splashIndex]);
            splashIndex++;
            // Written at once, so later visits take the GONE branch.
            PreferenceUtils.putPreference("isFirstHome",false);
        } else {
            splashLayout.setVisibility(View.GONE);
        }

        // Registered in both branches; while the layout is GONE the image is not shown and cannot
        // be tapped.
        splashImage.setOnClickListener(new HomeBannerClickListener(this));

        loadCarouselNotices();
        loadBorderNotices();
    }

    private void loadCarouselNotices() {
        // The flag passed is false on a first visit, when the splash is shown, and true on later
        // visits.
        ApiClientFactory.subscribe(
                ApiClientFactory.createService(ApiService.class).getNoticeList(userId),
                new HomeNoticeCallback(this, this, "", !firstHome));
    }

    /**
     * Appends each entry's news_img to carouselImages in list order, then hands the list, pageList
     * for clicks, R.mipmap.xiaoduigou and false to the carousel.
     */
    final void showCarousel(List<NoticeActivityListBean> pageList) {
        for (int index = 0; index < pageList.size(); index++) {
            String image = pageList.get(index).getNews_img();
            carouselImages.add(image);
        }
        carouselView.setImages(carouselImages, new HomeCarouselListener(this, pageList), R.mipmap.xiaoduigou, false);
    }

    /**
     * 加载边框图片轮播
     */
    private void loadBorderNotices() {
        // Same pattern as loadCarouselNotices, but for the activity list and with its own
        // callback.
        ApiClientFactory.subscribe(
                ApiClientFactory.createService(ApiService.class).getActivityList(userId),
                new HomeNoticeBannerCallback(this, this, "", !firstHome));
    }

    /**
     * 边框轮播图片
     */
    final void showBorderCarousel(List<NoticeActivityListBean> sortList) {
        // Matches showCarousel except for the target list, the click listener and passing true
        // instead of false to setImages.
        for (int index = 0; index < sortList.size(); index++) {
            String image = sortList.get(index).getNews_img();
            borderCarouselImages.add(image);
        }
        // 边框轮播图片
        borderCarouselView.setImages(borderCarouselImages, new HomeCarouselClickListener(this, sortList), R.mipmap.xiaoduigou, true);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_dorveto_live:
                ActivityNavigator.openLiveListActivity(HomeActivity.this, false);
                break;

            case R.id.btn_dorveto_book:
                ActivityNavigator.openBookActivity(HomeActivity.this, false);
                break;

            case R.id.btn_dorveto_booklibs:
                ActivityNavigator.openBookLibsActivity(HomeActivity.this, false);
                break;

            case R.id.btn_my_repair:
                // The repair screen gets state "1" and the current userId under the IntentParams
                // keys.
                HashMap<String, Object> repairParams = new HashMap<>();
                repairParams.put(IntentParams.INTO_MYREPAIR_STATE, "1");
                repairParams.put(IntentParams.INTO_MYREPAIR_USERID, userId);
                ActivityNavigator.openRepairActivity(this, repairParams, false);
                break;

            case R.id.btn_dorveto_about:
                // html5_title "1" makes Html5Activity show its about image in the header;
                // html5_url is the page it loads.
                HashMap<String, Object> map = new HashMap<>();
                map.put("html5_title", "1");
                map.put("html5_url", "http://www.stream-app.example/h5/default.aspx?id=1");
                ActivityNavigator.openHtml5Activity(this, map, false);
                break;

            case R.id.btn_dorveto_notice:
                // With no html5_title, Html5Activity shows its fixed header text and later the
                // page's own title.
                HashMap<String, Object> noticeParams = new HashMap<>();
                noticeParams.put("html5_url", "http://www.baidu.com");
                ActivityNavigator.openHtml5Activity(this, noticeParams, false);
                break;

            case R.id.library_title_return_btn:
                finish();
                break;

            case R.id.library_title_confirm_btn:
                ActivityNavigator.openFunctionSearchActivity(this, false);
                break;

            case R.id.library_title_function_btn:
                // Resets the function button image before opening the message screen.
                titleFunctionBtn(R.mipmap.letter);
                ActivityNavigator.openPersonalMsgActivity(this, false);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the null in onPause, so this listener is registered only between resume and
        // pause.
        RongIMClient.setOnReceiveMessageListener(new ReceiveMessageListener());
    }

    @Override
    protected void onPause() {
        super.onPause();
        RongIMClient.setOnReceiveMessageListener(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    class ReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {
        final HomeActivity homeActivity = HomeActivity.this;

        private ReceiveMessageListener() {
        }

        @Override
        public boolean onReceived(final Message message, final int index) {
            // runOnUiThread moves the view work onto the main thread, where Android requires it;
            // the message and index are not read here.
            runOnUiThread(new HomeMessageIconRunnable(this));
            return true;
        }
    }

}
