/*
 * Each of the five hooks BaseActivity calls is overridden with an empty body, so this screen sets
 * no layout, header or widget state of its own.
 */
package com.dorveto.ui.activity;

import android.content.Intent;

import quavilio.six.base.BaseActivity;

/**
 * 绑定手机号码
 */
public class BindMobileActivity extends BaseActivity {
    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void setContentView() {

    }

    @Override
    protected void initHeader() {

    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void setWidgetState() {

    }
}
