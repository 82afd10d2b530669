/*
 * Shows one bookable service (立即约课) identified by the ServiceID intent extra. Its details come
 * from getBespeakInfo and its comments from getServiceComments, paged ten at a time as the user
 * scrolls. Both requests start in setWidgetState and report through callbacks built with this
 * activity. The book button sends bespeak with userId and serviceId. This class itself sets no
 * text on the views it locates in initWidget.
 */
package com.dorveto.ui.activity;

import rx.schedulers.Schedulers;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import quavilio.six.base.BaseActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.ServiceCommentsListBean;
import com.dorveto.ui.adapter.ServiceCommentsAdapter;
import com.dorveto.ui.listener.LoadMoreListener;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.widget.AnchorGradeTextView;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 立即约课
 */
public class OrderNowActivity extends BaseActivity implements LoadMoreListener {

    @Override
    protected void getIntentData(Intent intent) {
        // A null or empty ServiceID finishes the screen.
        serviceId = intent.getStringExtra("ServiceID");
        if (TextUtils.isEmpty(serviceId)) {
            finish();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_order_now);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.li_ji_yu_yue);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    /**
     * These are the provider profile, meeting and course views; levelView and levelView2 are two
     * separate grade views in the layout.
     */
    SimpleDraweeView avatarView;
    TextView nameText;
    AnchorGradeTextView levelView;
    TextView fireText;
    TextView fansText;
    TextView wantMeetText;
    TextView haveMeetText;
    TextView haveTimeText;
    TextView meetPlaceText; //见面地点
    TextView priceText;
    TextView courseNameText;
    TextView courseContentText, courseContent2Text;

    TextView orgText;
    TextView jobText;
    TextView workYearsText;
    TextView introText;
    private ImageView headImage;
    private TextView userNameText;
    private TextView userContentText;
    private Button bookButton;
    DorveToRecycleView recycleView;
    private String serviceId;
    private AnchorGradeTextView levelView2;


    @Override
    protected void initWidget() {
        avatarView = (SimpleDraweeView) findViewById(R.id.iv_da_tou_xiang);
        nameText = (TextView) findViewById(R.id.tv_big_name_liji_yueyue);
        levelView = (AnchorGradeTextView) findViewById(R.id.btn_miji_level_liji_yuyue);
        fireText = (TextView) findViewById(R.id.tv_fire_hot_data_liji_yuyue);
        fansText = (TextView) findViewById(R.id.tv_fans_data_liji_yuyue);
        wantMeetText = (TextView) findViewById(R.id.tv_want_meet_number_liji_yuyue);
        haveMeetText = (TextView) findViewById(R.id.tv_have_meet_number_liji_yuyue);
        haveTimeText = (TextView) findViewById(R.id.tv_have_time_liji_yuyue);
        meetPlaceText = (TextView) findViewById(R.id.tv_jianmian_didian);
        priceText = (TextView) findViewById(R.id.tv_price_liji_yuyue);
        courseNameText = (TextView) findViewById(R.id.tv_jiaocheng_name_liji_yuyue);
        courseContentText = (TextView) findViewById(R.id.tv_for_jiaocheng_content_liji_yuyue);
        courseContent2Text = (TextView) findViewById(R.id.tv_for_jiaocheng_content_liji_yuyue_2);

        orgText = (TextView) findViewById(R.id.tv_jigou_name_lijiyuyue);
        jobText = (TextView) findViewById(R.id.tv_zhiwei_name_lijiyuyue);
        workYearsText = (TextView) findViewById(R.id.tv_gongzuonianxian_time_lijiyuyue);
        introText = (TextView) findViewById(R.id.tv_gerenjieshao_neirong_lijiyuyue);
        headImage = (ImageView) findViewById(R.id.iv_lijiyuyue_head_view);
        userNameText = (TextView) findViewById(R.id.tv_user_name_liji_yuyue);
        userContentText = (TextView) findViewById(R.id.tv_user_neirong_lijiyuyue);
        bookButton = (Button) findViewById(R.id.btn_liji_yuyue);
        levelView2 = (AnchorGradeTextView) findViewById(R.id.tv_level_2);
        recycleView = (DorveToRecycleView) findViewById(R.id.recycle_view);
    }

    @Override
    protected void setWidgetState() {
        // Only the book button is registered as a click target here.
        bookButton.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);

        // The adapter is built over commentList. Load-more is on and pull-to-refresh is off, so
        // onLoading is the only way to fetch more comments.
        adapter = new ServiceCommentsAdapter(mContext, commentList);
        recycleView.setAdapter(adapter);
        recycleView.setLoadingEnable(true);
        recycleView.setRefreshEnable(false);
        recycleView.setLoadingListener(this);

        // Details and the first comment page are requested one after the other without waiting, so
        // neither request depends on the other's result.
        loadServiceInfo();
        loadComments();
    }

    private ServiceCommentsAdapter adapter;
    public int pageSize = 10;
    public int pageIndex = 1;
    List<ServiceCommentsListBean> commentList = new ArrayList<ServiceCommentsListBean>();

    private void loadComments() {
        // Uses the current pageIndex, so the first call asks for page 1 and each onLoading asks
        // for the next page.
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).getServiceComments(serviceId, pageIndex,
                pageSize), new ServiceCommentsCallback(this, this, "", false));
    }

    private void loadServiceInfo() {
        // subscribeOn(Schedulers.io()) makes the details request subscribe on RxJava's io
        // scheduler. The other requests in this class go to ApiClientFactory.subscribe without it.
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).getBespeakInfo(serviceId)
                .subscribeOn(Schedulers.io()), new BespeakDetailCallback(this, this, "", false));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.library_title_return_btn:
                finish();
                break;
            case R.id.library_title_home_btn://首页
                ActivityNavigator.openHomeActivity(this, false);
                break;
            case R.id.library_title_confirm_btn:
                ActivityNavigator.openFunctionSearchActivity(this, false);
                break;
            case R.id.library_title_function_btn:
                ActivityNavigator.openPersonalMsgActivity(this, false);
                break;
            case R.id.btn_liji_yuyue:
                //立即预约
                bookService();
                break;

        }
    }

    /**
     * 提交预约信息
     */
    private void bookService() {
        // The callback is created with true as its last argument, where the loads pass false. Each
        // tap sends a new request.
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).bespeak(userId,serviceId),
                new OrderNowFinishCallback(this, this, "", true));
    }

    @Override
    public void onLoading() {
        // The index is advanced before loading: after setup has loaded page 1, the first load-more
        // asks for page 2.
        pageIndex++;
        loadComments();
    }

}
