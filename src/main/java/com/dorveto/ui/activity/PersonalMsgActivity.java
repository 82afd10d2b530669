/*
 * Hosts two message lists, friends and strangers, as fragments declared in the layout, and
 * switches between them with show and hide transactions driven by currentTab. While the screen is
 * resumed, a RongIMClient receive listener makes every incoming message reload both fragments'
 * conversations; onPause removes it. onResume also reapplies the current tab, so the chosen tab
 * survives pausing.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.ui.fragment.FriendMsgFragment;
import com.dorveto.ui.fragment.StrangerMsgFragment;
import com.dorveto.ui.navigation.ActivityNavigator;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * 信飞机
 */
public class PersonalMsgActivity extends BaseActivity {
    private FriendMsgFragment friendFragment;
    private StrangerMsgFragment strangerFragment;
    private Button friendButton;
    private Button strangerButton;
    /**
     * Both are compile-time constants, which is what lets them serve as case labels in
     * showSelectedTab.
     */
    private final int friendTab = 0;
    private final int strangerTab = 1;
    /**
     * Starts on the friend tab. The value is kept across pause and resume but starts again at the
     * friend tab in a new instance.
     */
    private int currentTab = 0;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_personal_msg);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleConfrimBtn(R.mipmap.serch);
        titleCentterIamgeShow(R.mipmap.logo_personal_msg);
    }

    @Override
    protected void initWidget() {
        friendButton = (Button) findViewById(R.id.btn_friend_msg);
        strangerButton = (Button) findViewById(R.id.btn_stranger_msg);
    }

    @Override
    protected void setWidgetState() {
        friendButton.setOnClickListener(this);
        strangerButton.setOnClickListener(this);
        // The friend button starts selected, matching the initial value of currentTab.
        friendButton.setSelected(true);
        strangerButton.setSelected(false);

        // Both fragments come from the layout by id, so no transaction adds them. The casts assume
        // those ids hold these fragment types.
        friendFragment = (FriendMsgFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_friend_msg);
        strangerFragment = (StrangerMsgFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_stranger_msg);

    }

    @Override
    protected void onResume() {
        super.onResume();
        //设置接收消息监听器
        RongIMClient.setOnReceiveMessageListener(new ReceiveMessageListener());
        // Reapplies the stored tab after every resume; returning with currentTab 1 shows the
        // stranger list again.
        showSelectedTab();
    }

    private void showSelectedTab() {


        switch (currentTab) {
            case friendTab:
                // commit() is asynchronous, so the visibility change lands later. The shown
                // fragment's onResume is then called directly, in addition to any lifecycle calls
                // the fragment manager makes.
                getSupportFragmentManager().beginTransaction()
                        .show(friendFragment)
                        .hide(strangerFragment)
                        .commit();
                friendFragment.onResume();
                break;
            case strangerTab:
                getSupportFragmentManager().beginTransaction()
                        .show(strangerFragment)
                        .hide(friendFragment)
                        .commit();
                strangerFragment.onResume();
                break;

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the listener here pairs with the registration in onResume, so incoming messages
        // reach the two lists only while this screen is in the foreground.
        RongIMClient.setOnReceiveMessageListener(null);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.btn_friend_msg:
                friendButton.setSelected(true);
                strangerButton.setSelected(false);
                currentTab = friendTab;
                showSelectedTab();
                break;
            case R.id.btn_stranger_msg:
                friendButton.setSelected(false);
                strangerButton.setSelected(true);
                currentTab = strangerTab;
                showSelectedTab();
                break;
            case R.id.library_title_return_btn:
                finish();
                break;
            case R.id.library_title_home_btn://首页
                ActivityNavigator.openHomeActivity(this, false);
                break;
            case R.id.library_title_confirm_btn:
                ActivityNavigator.openFunctionSearchActivity(this, false);
                break;
            case R.id.library_title_function_btn:
            {
                // Reopening this same activity with FLAG_ACTIVITY_CLEAR_TOP and without single-top
                // finishes the current instance and starts a new one, so currentTab goes back to
                // the friend tab.
                Intent intent = new Intent(this, PersonalMsgActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 监听消息接收事件
     */
    private class ReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

        @Override
        public boolean onReceived(Message message, int left) {
            // Each received message reloads both lists, whichever is visible. The remaining-count
            // argument is not consulted, so a batch of three messages reloads each list three
            // times. A fragment not found in the layout is skipped.
            if (friendFragment != null) {
                friendFragment.loadConversations();
            }
            if (strangerFragment != null) {
                strangerFragment.loadConversations();
            }

            return true;
        }
    }
}
