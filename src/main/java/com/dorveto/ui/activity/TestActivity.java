/*
 * Demo screen for the custom recycler view and network stack. setWidgetState wires a vertical
 * DorveToRecycleView with a TestAdapter, an item decoration, load-more and item-click listeners,
 * and a DorveToRankView header. It then opens the writable database and requests movies through
 * RxJava. The Subscription is kept so onDestroy can unsubscribe. The other lifecycle overrides
 * only call through to the superclass.
 */
package com.dorveto.ui.activity;

import rx.android.schedulers.AndroidSchedulers;

import rx.Subscription;
import rx.schedulers.Schedulers;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import quavilio.six.Library;
import quavilio.six.base.BaseActivity;
import quavilio.six.util.MathUtils;

import com.dorveto.R;
import com.dorveto.model.db.DorveToDbHelper;
import com.dorveto.api.service.ApiService;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.ui.adapter.TestAdapter;
import com.dorveto.ui.widget.DorveToRankView;
import com.dorveto.ui.widget.DorveToRecycleView;

public class TestActivity extends BaseActivity {
    DorveToRecycleView recycleView;
    int pageSize = 20;
    /**
     * Kept so onDestroy can stop the movie request.
     */
    private Subscription movieSubscription;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_live_end);
    }

    @Override
    protected void initHeader() {
        titleTextShow("demo", R.dimen.sp15, Color.TRANSPARENT);
        titleConfrimBtn(android.R.color.white, "确定", R.dimen.sp15, android.R.color.holo_red_light);
    }

    @Override
    protected void initWidget() {
        recycleView = (DorveToRecycleView) findViewById(R.id.recycle_view);
    }

    @Override
    protected void setWidgetState() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        TestAdapter adapter = new TestAdapter(this);
        recycleView.setAdapter(adapter);
        recycleView.addItemDecoration(new TestItemDecoration(this));
        // Loading is turned on before the load-more listener is set; the listener gets the adapter
        // to add items.
        recycleView.setLoadingEnable(true);
        recycleView.setLoadingListener(new TestLoadMoreListener(this, adapter));
        DorveToRankView header = new DorveToRankView(mContext);
        // The rank view lays out exactly three children of fixed size: its podium's three places.
        for (int i = 0; i < 3; i++) {
            header.addView(new View(mContext), 200, 200);
        }
        // The header fills the width, and its height is 410 design pixels times
        // Library.heightScale, so a scale of 1.5 gives 615 px.
        header.setLayoutParams(
            new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, MathUtils.roundToInt(410.0F * Library.heightScale)));
        recycleView.addHeaderView(header);
        recycleView.setOnItemClick(new TestItemClickListener(this));
        // Called only for its side effect; the returned database is discarded.
        DorveToDbHelper.getInstance(this).getWritableDatabase();


        // The request runs on an IO thread and results come back on the main thread, so
        // MovieSubscriber can update views.
        movieSubscription = ApiClientFactory.createService(ApiService.class)
            .getTop250Movies(0, 10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new MovieSubscriber(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.library_title_return_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops any late results from reaching MovieSubscriber, which holds this
        // activity, after the screen is destroyed.
        if (movieSubscription != null) {
            movieSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
