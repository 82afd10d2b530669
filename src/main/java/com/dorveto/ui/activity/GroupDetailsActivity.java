/*
 * Screen with a join button and a five-icon title bar; title-bar clicks either close the screen or
 * open the home, search or personal message screens through ActivityNavigator. The join button is
 * registered with this activity as its click listener, so its taps are routed into the same
 * onClick.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.ui.navigation.ActivityNavigator;

public class GroupDetailsActivity extends BaseActivity {
    private Button joinButton;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_united_information);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.apply_data);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    @Override
    protected void initWidget() {
        // Must run before setWidgetState, which dereferences joinButton to attach the listener.
        joinButton = (Button) findViewById(R.id.bt_is_join);
    }

    @Override
    protected void setWidgetState() {
        joinButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first; the switch then acts only on the four title-bar ids, and
        // every other id falls to default.
        super.onClick(v);
        switch (v.getId()) {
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
                ActivityNavigator.openPersonalMsgActivity(this, false);
                break;

            default:
                break;
        }
    }
}
