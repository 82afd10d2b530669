/*
 * Shows a pay screen whose single button opens the screen that follows payment, while the title
 * bar's back, home, search and message buttons lead to the matching screens. The pay button only
 * navigates, so no payment request is sent from this activity.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.ui.navigation.ActivityNavigator;

public class HuobiPayActivity extends BaseActivity {
    private Button payButton;
    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_huobi_pay);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.huobi_pay);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    @Override
    protected void initWidget() {
        payButton  = (Button) findViewById(R.id.btn_pay);
    }

    @Override
    protected void setWidgetState() {
        // Clicks go to onClick, which tells the buttons apart by view id.
        payButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first, then the ids below are matched.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_pay:
                ActivityNavigator.openWordAfterPayActivity(this, false);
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
                ActivityNavigator.openPersonalMsgActivity(this, false);
                break;

        }
    }
}
