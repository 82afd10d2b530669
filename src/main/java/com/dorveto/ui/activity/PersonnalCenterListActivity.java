/*
 * Sets up a header-only screen on the activity_group_home layout, with no widgets, intent data or
 * click handling of its own.
 */
package com.dorveto.ui.activity;

import android.content.Intent;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;

public class PersonnalCenterListActivity extends BaseActivity{

    @Override
    protected void getIntentData(Intent intent) {

    }
    public int selectedIndex = 0;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_group_home);
    }

    @Override
    protected void initHeader() {
        // The left title slot shows the group icon rather than a back arrow.
        titleLeftBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.person_center);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void setWidgetState() {

    }

}
