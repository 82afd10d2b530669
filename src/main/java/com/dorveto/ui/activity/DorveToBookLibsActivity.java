/*
 * Lists book library entries in a recycler with load-more, filled from one of two server lists
 * that the Gf and Jh icons choose between. gfSelected records which list is active and pageNum the
 * current page. showGf, showJh and onRefresh reset pageNum to 1, while onLoading adds one before
 * fetching. Each load builds a request and passes it, with its isRefresh flag, to a callback that
 * receives this activity. A preference flag shows a splash on the first opening only, and an IM
 * message listener is registered while the activity is resumed.
 */
package com.dorveto.ui.activity;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import quavilio.six.base.BaseActivity;
import quavilio.six.util.ItemClickSupport;
import quavilio.six.util.PreferenceUtils;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.BooklibsJHListBean;
import com.dorveto.ui.adapter.BookLibsAdapter;
import com.dorveto.ui.listener.LoadMoreListener;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.widget.DorveToRecycleView;

import rx.Observable;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 书籍资源库
 */

public class DorveToBookLibsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {

    private LinearLayout btnLayout;
    private LinearLayout chooseLayout;

    private ImageView gfIcon;
    private ImageView jhIcon;

    DorveToRecycleView recycleView;
    private Button upVideoButton;


    /**
     * Created empty in setWidgetState, and this same list instance is handed to BookLibsAdapter.
     */
    List<BooklibsJHListBean> bookLibsList;


    public int pageSize = 10;
    public int pageNum = 1;


    /**
     * True means the Gf list is active; onRefresh and onLoading use it to choose between
     * loadGfList and loadJhList.
     */
    private Boolean gfSelected = true;
    /**
     * Page size that both loaders send as a decimal string, for example "10".
     */
    private int itemsPerPage = 10;
    FrameLayout splashLayout;
    ImageView splashImage;
    private boolean firstLaunch = true;

    @Override
    protected void getIntentData(Intent savedInstanceState) {

    }


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_dorveto_book_libs);
    }





    @Override
    protected void initHeader() {

        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.book_libs_title);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);


    }

    @Override
    protected void initWidget() {


        btnLayout = (LinearLayout) findViewById(R.id.ll_book_libs_btn);
        chooseLayout = (LinearLayout) findViewById(R.id.ll_book_libs_chose);

        gfIcon = (ImageView) findViewById(R.id.iv_book_libs_gf);
        jhIcon = (ImageView) findViewById(R.id.iv_book_libs_jh);

        recycleView = (DorveToRecycleView) findViewById(R.id.recycle_view_book_libs);

        upVideoButton = (Button) findViewById(R.id.btn_book_libs_up_video);
        splashLayout = (FrameLayout) findViewById(R.id.fl_activity_book_libs_splash);
        splashImage = (ImageView) findViewById(R.id.iv_activity_book_libs_splash);


    }

    /**
     * Splash images in display order, with splashIndex pointing at the next one. setWidgetState
     * shows index 0 and moves the index to 1.
     */
    int [] splashImages = {
            R.mipmap.im_book_libs_splash_gf_1,
            R.mipmap.im_book_libs_splash_jh_2,
            R.mipmap.im_book_libs_splash_up_video_3,
            R.mipmap.im_book_libs_splash_search_4,
            R.mipmap.im_book_libs_splash_voice_5,
    };
    int splashIndex=0;
    @Override
    protected void setWidgetState() {

        bookLibsList = new ArrayList<>();
// 判断是否第一次启动
        firstLaunch= PreferenceUtils.getPreference("isFirstBookLibs",true);

        gfIcon.setOnClickListener(this);
        jhIcon.setOnClickListener(this);


        btnLayout.setOnClickListener(this);

        upVideoButton.setOnClickListener(this);

        // The flag is cleared as soon as the splash is shown, so the splash appears on the first
        // opening only, even if the activity never pauses.
        if (firstLaunch) {
            splashLayout.setVisibility(View.VISIBLE);
            splashImage.setImageResource(splashImages[splashIndex]);
            splashIndex++;

            PreferenceUtils.putPreference("isFirstBookLibs",false);

        } else {
            splashLayout.setVisibility(View.GONE);

        }

        splashImage.setOnClickListener(new DorveToBookLibsBannerClickListener(this));

        // The first Gf page is requested before the adapter is set. bookLibsList already exists at
        // this point, and the adapter set below wraps that same list.
        loadGfList(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);

        BookLibsAdapter bookLibsAdapter = new BookLibsAdapter(this,bookLibsList);
        recycleView.setAdapter(bookLibsAdapter);
        // Turns on load-more; the recycler reports it through this activity as the
        // LoadMoreListener, which is onLoading.
        recycleView.setLoadingEnable(true);
        recycleView.setLoadingListener(this);

        ItemClickSupport.of(recycleView)
                .setOnItemClickListener(new DorveToBookLibsItemClickListener(this));
    }


    /**
     * Hands each received message to DorveToBookLibsTitleRunnable on the UI thread and returns
     * true. It is registered in onResume and cleared in onPause.
     */
    class ReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {
        final DorveToBookLibsActivity libsActivity = DorveToBookLibsActivity.this;

        private ReceiveMessageListener() {
        }

        @Override
        public boolean onReceived(Message message, int i) {


            runOnUiThread(new DorveToBookLibsTitleRunnable(this));

            return true;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        RongIMClient.setOnReceiveMessageListener(new ReceiveMessageListener());
    }

    @Override
    protected void onPause() {
        super.onPause();
        RongIMClient.setOnReceiveMessageListener(null);
    }



    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {


            case R.id.btn_book_libs_up_video:
                ActivityNavigator.openBookLibsVideoActivity(DorveToBookLibsActivity.this, false);

                break;


            case R.id.iv_book_libs_gf:

                showGf();

                break;
            case R.id.iv_book_libs_jh:

                showJh();

                break;


            /** Header UI Click. **/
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
                titleFunctionBtn(R.mipmap.letter);
                ActivityNavigator.openPersonalMsgActivity(this, false);
                break;

        }
    }


    /**
     * Switching tabs restarts paging and requests a refresh. For example, after three load-mores
     * pageNum is 4; tapping Gf sets it to 1 and fetches page 1 again.
     */
    public void showGf() {
        gfIcon.setBackgroundResource(R.mipmap.book_libs_gf);
        jhIcon.setBackgroundResource(R.mipmap.book_libs_jh_un);
        gfSelected = true;
        pageNum = 1;
        loadGfList(true);

    }

    public void showJh() {
        gfIcon.setBackgroundResource(R.mipmap.book_libs_gf_un);
        jhIcon.setBackgroundResource(R.mipmap.book_libs_jh);
        gfSelected = false;
        pageNum = 1;
        loadJhList(true);

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Pull-to-refresh reloads page 1 of whichever list gfSelected marks as active.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        if (gfSelected) {
            loadGfList(true);
        } else {
            loadJhList(true);

        }
    }

    @Override
    public void onLoading() {
        // pageNum is raised before the request, so the first load-more after a refresh asks for
        // page 2. isRefresh is false, which tells the callback that this is a follow-up page.
        pageNum += 1;
        if (gfSelected) {
            loadGfList(false);
        } else {
            loadJhList(false);

        }

    }


    private void loadJhList(final boolean isRefresh) {
        // Page number and size are sent as decimal strings, such as "1" and "10". The callback
        // receives !firstLaunch, which is false on the first opening while the splash is showing.
        Observable booklibsJHListBeanCall = ApiClientFactory.createService(ApiService.class).getVideoList(userId,pageNum+"",itemsPerPage+"");

        ApiClientFactory.subscribe(booklibsJHListBeanCall,new DorveToBookLibsListCallback(this,this,"",!firstLaunch,isRefresh));
    }

    /**
     * Works like loadJhList but calls getVideoListManage and uses BooklibsLoadCallback. This is
     * the list loaded when the screen opens.
     */
    private void loadGfList(boolean isRefresh) {
        Observable call = ApiClientFactory.createService(ApiService.class).getVideoListManage(userId, pageNum + "", itemsPerPage + "");

        ApiClientFactory.subscribe(call,new BooklibsLoadCallback(this,this,"",!firstLaunch,isRefresh));

    }


}
