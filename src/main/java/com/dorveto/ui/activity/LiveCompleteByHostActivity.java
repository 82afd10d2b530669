/*
 * End-of-live screen for the host: after the standard BaseActivity setup, it shows the session's
 * viewer count and fire value from CurLiveInfo and offers back and home buttons.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.ui.navigation.ActivityNavigator;

import lannerix.model.CurLiveInfo;

/**
 * 主播结束直播后的直播结束页: 本场观看人数和火值
 */
public class LiveCompleteByHostActivity extends BaseActivity {

    private TextView memberCountText;
    private TextView fireValueText;
    private Button backHomeButton;

    /**
     * No extras are read, so CurLiveInfo must still hold the ended session when setWidgetState
     * runs.
     */
    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_live_complete_by_host);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleTextShow("直播结束");
    }

    @Override
    protected void initWidget() {
        memberCountText = (TextView) findViewById(R.id.tv_live_complete_member_count);
        fireValueText = (TextView) findViewById(R.id.tv_live_complete_fire_value);
        backHomeButton = (Button) findViewById(R.id.btn_live_complete_back_home);
    }

    @Override
    protected void setWidgetState() {
        // getMembers is appended as returned; for example, 12 gives "观看人数 12".
        memberCountText.setText("观看人数 " + CurLiveInfo.getMembers());
        // A null or empty fire value shows as "火值 0"; any other value is shown unchanged after the
        // label.
        fireValueText.setText("火值 " + (TextUtils.isEmpty(CurLiveInfo.getFireValue()) ? "0" : CurLiveInfo.getFireValue()));
        backHomeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The back button only finishes this screen, while the home button opens the home screen.
        switch (v.getId()) {
            case R.id.library_title_return_btn:
                finish();
                break;
            case R.id.btn_live_complete_back_home:
                ActivityNavigator.openHomeActivity(this, true);
                break;
            default:
                break;
        }
    }
}
