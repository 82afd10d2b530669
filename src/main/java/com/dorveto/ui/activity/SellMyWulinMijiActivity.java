/*
 * Booking screen for a martial-arts manual. The user picks a time with a ChangeBirthDialog and a
 * position with a ChangeAddressDialog, and can open the personal-information form. The time fields
 * start from the current date and clock, taken from the Calendar made when the activity is built.
 * setWidgetState shows them as one start-end range with both ends equal. Each dialog gets a
 * callback object holding this activity, and the labels it may update are the package-visible
 * timeText and positionText.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.wheel.widget.ChangeAddressDialog;
import com.dorveto.ui.wheel.widget.ChangeBirthDialog;

import java.util.Calendar;

public class SellMyWulinMijiActivity extends BaseActivity {

    private TextView personalInfoLink;
    private RelativeLayout timeLayout;
    int birthHour;
    int birthMinute;
    private int birthMonth;
    private int birthDay;
    /**
     * Built once with the activity, so initWidget reads the time at creation, not the time the
     * screen appears.
     */
    Calendar calendar = Calendar.getInstance();
    TextView timeText;
    private RelativeLayout positionLayout;
    TextView positionText;
    private Button confirmButton;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_sell_my_wulinmiji);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.sell_my_wulinmiji_view);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    @Override
    protected void initWidget() {
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; March is 2 and becomes 3.
        birthMonth = calendar.get(Calendar.MONTH) + 1;
        birthDay = calendar.get(Calendar.DAY_OF_MONTH);
        birthHour = calendar.get(Calendar.HOUR_OF_DAY);
        birthMinute = calendar.get(Calendar.MINUTE);
        personalInfoLink = (TextView) findViewById(R.id.tv_write_personal_information);
        timeLayout = (RelativeLayout) findViewById(R.id.rl_select_time);
        positionLayout = (RelativeLayout) findViewById(R.id.rl_select_position);
        timeText = (TextView) findViewById(R.id.time_1);
        positionText = (TextView) findViewById(R.id.position_1);
        confirmButton = (Button) findViewById(R.id.btn_affirm_book);
    }

    @Override
    protected void setWidgetState() {
        // setFlags replaces every paint flag with underline alone, which clears anti-aliasing; the
        // next line turns it back on.
        personalInfoLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        personalInfoLink.getPaint().setAntiAlias(true);//抗锯齿
        personalInfoLink.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        positionLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Values are not zero-padded: March 7 at 9:05 shows "3-7 9:5-9:5".
        timeText.setText(
                String.valueOf(birthMonth + "-" + birthDay + " " + birthHour + ":"
                        + birthMinute + "-" + birthHour + ":" + birthMinute));
        // The position dialog below always opens preselected on 北京 东城区, whatever this label shows.
        positionText.setText("北京 朝阳区");
    }

    @Override
    public void onClick(View v) {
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
            case R.id.tv_write_personal_information:
                ActivityNavigator.openApplyDataActivity(this, false);
                break;
            case R.id.rl_select_time:
                ChangeBirthDialog timeDialog = new ChangeBirthDialog(this);
                // Presets the dialog with the stored month, day, hour and minute before showing
                // it.
                timeDialog.setPresetTime(birthMonth, birthDay, birthHour, birthMinute);
                timeDialog.show();
                timeDialog.setListener(new ServiceTimeSelectCallback(this));
                break;
            case R.id.rl_select_position:
                ChangeAddressDialog addressDialog = new ChangeAddressDialog(this);
                addressDialog.setSelection("北京", "东城区");
                addressDialog.show();
                addressDialog.setListener(new ServiceAddressCallback(this));
                break;
        }
    }


}
