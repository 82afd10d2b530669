/*
 * Live channel screen whose buttons start a snow effect with a countdown or open the end-of-live
 * screen for the host or the audience. The snow button schedules a LivePollTask on a Timer and
 * starts a LiveCountDownTimer, both built with this activity, and disables itself; onDestroy
 * cancels whichever of the two was started.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.widget.LoveLayout;

import java.util.Timer;

/**
 * 直播频道
 */
public class DorveToLiveActivity extends BaseActivity {

    LoveLayout loveLayout;
    Button startSnowButton;
    Button exitHostButton;
    Button exitAudienceButton;
    Timer timer;
    private Button goLiveButton;
    private LiveCountDownTimer countDownTimer;

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_dorveto_live );
    }

    @Override
    protected void initHeader() {
    }

    @Override
    protected void initWidget() {
        loveLayout = (LoveLayout) findViewById(R.id.love_layout);
        startSnowButton = (Button) findViewById(R.id.bt_start_snow);
        exitHostButton = (Button) findViewById(R.id.bt_exitlive_by_host);
        exitAudienceButton = (Button) findViewById(R.id.bt_exitlive_by_audience);
        goLiveButton = (Button) findViewById(R.id.bt_to_go_live);
    }

    @Override
    protected void setWidgetState() {
        startSnowButton.setOnClickListener(this);
        exitHostButton.setOnClickListener(this);
        exitAudienceButton.setOnClickListener(this);
        // This activity becomes its click listener, but onClick has no case for its id, so only
        // super.onClick sees the click.
        goLiveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.bt_start_snow:
                startFollowingSnow(v);
                break;
            case R.id.bt_exitlive_by_host:
                ActivityNavigator.openLiveCompleteByHostActivity(DorveToLiveActivity.this, true);
                break;
            case R.id.bt_exitlive_by_audience:
                ActivityNavigator.openLiveCompleteByAudienceActivity(DorveToLiveActivity.this,true);
                break;
            default:
                break;
        }
    }

    public void startFollowingSnow(View view) {
        //下雪效果
        startSnowTimer();
        // Disabled so a second tap cannot create another Timer and overwrite timer, leaving the
        // first one beyond the reach of onDestroy.
        startSnowButton.setEnabled(false);

        //倒计时
        countDownTimer = new LiveCountDownTimer(DorveToLiveActivity.this,10000,1000);
        countDownTimer.start();
    }

    private void startSnowTimer() {
        timer = new Timer();
        // The task runs on the Timer's own background thread, first after 100 ms and then every
        // 200 ms at a fixed rate.
        timer.scheduleAtFixedRate(new LivePollTask(this), 100, 200);
    }

    @Override
    protected void onDestroy() {
        // Both are cancelled before super.onDestroy so no scheduled work outlives the screen;
        // either is still null if snow was never started.
        if (timer != null) {
            timer.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
