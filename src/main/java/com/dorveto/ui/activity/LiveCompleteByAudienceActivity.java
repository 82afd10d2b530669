/*
 * End-of-live screen for a viewer. BaseActivity's hooks inflate the layout, set the back button
 * and title, find the views, and then fill in the host's avatar and name from the static
 * CurLiveInfo. In onClick, the title-bar back button closes the screen and the home button opens
 * the home screen.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import quavilio.six.base.BaseActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.ui.navigation.ActivityNavigator;

import lannerix.model.CurLiveInfo;

/**
 * 观众离开直播间后的直播结束页
 */
public class LiveCompleteByAudienceActivity extends BaseActivity {

    private SimpleDraweeView hostHeadView;
    private TextView hostNameText;
    private Button backHomeButton;

    /**
     * No extras are read, because all shown data comes from CurLiveInfo.
     */
    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_live_complete_by_audience);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleTextShow("直播结束");
    }

    @Override
    protected void initWidget() {
        hostHeadView = (SimpleDraweeView) findViewById(R.id.sd_live_complete_host_head);
        hostNameText = (TextView) findViewById(R.id.tv_live_complete_host_name);
        backHomeButton = (Button) findViewById(R.id.btn_live_complete_back_home);
    }

    @Override
    protected void setWidgetState() {
        // A null or empty avatar or name is replaced with "", so neither Uri.parse nor setText
        // receives null.
        hostHeadView.setImageURI(Uri.parse(TextUtils.isEmpty(CurLiveInfo.getHostAvator()) ? "" : CurLiveInfo.getHostAvator()));
        hostNameText.setText(TextUtils.isEmpty(CurLiveInfo.getHostName()) ? "" : CurLiveInfo.getHostName());
        backHomeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, so its handling also applies to every click that reaches
        // this switch.
        super.onClick(v);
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
