/*
 * Shows an evaluation form with a feelings input and a commit button, plus the shared title bar
 * navigation. Committing shows a fixed toast and closes the screen without reading feelingInput.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.ui.navigation.ActivityNavigator;

public class EvaluateActivity extends BaseActivity  {

    private EditText feelingInput;
    private Button commitButton;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_ping_jia);
    }

    @Override
    protected void initHeader() {
        //返回按钮
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.ping_jia);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);

    }

    @Override
    protected void initWidget() {
        feelingInput = (EditText) findViewById(R.id.et_gan_shou);
        commitButton = (Button) findViewById(R.id.btn_commit_pingjia);
    }

    @Override
    protected void setWidgetState() {
        commitButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // super.onClick runs before the id switch for every click.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.library_title_return_btn:
                finish();
                break;
            case R.id.library_title_home_btn:
                ActivityNavigator.openHomeActivity(this, false);
                break;
            case R.id.library_title_function_btn:
                ActivityNavigator.openPersonalMsgActivity(this, false);
                break;
            case R.id.library_title_confirm_btn:
                ActivityNavigator.openFunctionSearchActivity(this, false);
                break;
            case R.id.btn_commit_pingjia:
                // The toast is shown just before finish(); a toast is not tied to the activity's
                // views, so it stays visible after the screen closes.
                showToast("好评价",Toast.LENGTH_LONG);
                finish();
                break;
            default:
                break;
        }
    }

}
