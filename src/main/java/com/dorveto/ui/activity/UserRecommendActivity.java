/*
 * Shows recommended users in a list, filled by one getRecommendUsers request during setup, with a
 * button that enters the home screen. Unlike the sibling screens, every navigation here also calls
 * finish(), so this screen leaves the back stack once the user moves on. initHeader sets no home
 * title button, and onClick has no case for one.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.RecommendBean;
import com.dorveto.ui.adapter.RecommendAdapter;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

public class UserRecommendActivity extends BaseActivity {

    private ImageView enterHomeButton;

    private DorveToRecycleView recommendList;

    RecommendAdapter adapter;

    List<RecommendBean> recommends = new ArrayList<>();

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_user_recommend);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
        titleCentterIamgeShow(R.mipmap.logo_user_recommend);
    }

    @Override
    protected void initWidget() {
        enterHomeButton = (ImageView) findViewById(R.id.btn_enter_home);
        recommendList = (DorveToRecycleView) findViewById(R.id.recommend_recycler_view);
    }

    @Override
    protected void setWidgetState() {
        enterHomeButton.setOnClickListener(this);

        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recommendList.setLayoutManager(lm);

        // The adapter also receives userId, which must already hold the user's id when
        // setWidgetState runs.
        adapter = new RecommendAdapter(this, recommends, userId);
        recommendList.setAdapter(adapter);

        // Item clicks go to UserRecommendItemClickListener, which is given this activity.
        recommendList.setOnItemClick(new UserRecommendItemClickListener(this));

        loadRecommend();
    }

    private void loadRecommend() {
        ApiService service = ApiClientFactory.createService(ApiService.class);
        // No refresh or loading listener is set on the list, so this single request is the only
        // load this screen makes.
        ApiClientFactory.subscribe(service.getRecommendUsers(userId), new RecommendListCallback(this, this, "", false));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_enter_home:
                // Opens home and then closes this screen; the title buttons below follow the same
                // open-then-finish order.
                ActivityNavigator.openHomeActivity(this, false);
                finish();
                break;
            case R.id.library_title_return_btn:
                finish();
                break;
            case R.id.library_title_confirm_btn:
                ActivityNavigator.openFunctionSearchActivity(this, false);
                finish();
                break;
            case R.id.library_title_function_btn:
                ActivityNavigator.openPersonalMsgActivity(this, false);
                finish();
                break;
            default:
                break;
        }
    }
}
