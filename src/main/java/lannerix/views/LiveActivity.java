/*
 * Runs one live room screen, either for the host (id_status 1) or for a viewer. getIntentData
 * reads the role and takes the room id from CurLiveInfo's host id. setWidgetState wires the
 * buttons and calls enterRoomComplete straight away. That reports a viewer's entry to the server,
 * resets the co-host count, fills the host header, starts the gift timer and shows a greeting.
 * Clicks lead to hearts, the gift pager, the message bar, the co-host pages, the online list,
 * ranking or leaving. The co-host page results update wheatType, inviteViewCount and the barrage.
 * Chat, gifts and notices all appear as barrage items crossing barrageLayout, and roomLeft lets
 * leaving send its request only once.
 */
package lannerix.views;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import quavilio.six.base.BaseActivity;
import quavilio.six.util.PreferenceUtils;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.net.RequestSubscriber;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.GiftBean;
import com.dorveto.model.bean.ShutBean;
import com.dorveto.ui.activity.LiveManagerWheatListActivity;
import com.dorveto.ui.activity.LiveWheatListActivity;
import com.dorveto.ui.activity.OnLineUserListActivity;
import com.dorveto.ui.activity.RankListActivity;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.widget.GiftLayout;
import com.dorveto.ui.widget.GiftViewPager;
import com.dorveto.ui.widget.LoveLayout;
import com.dorveto.ui.widget.ShoutLayout;

import java.util.Random;

import lannerix.model.CurLiveInfo;
import lannerix.model.LiveInfoJson;
import lannerix.presenters.viewinface.EnterQuiteRoomView;
import lannerix.widget.BarrageItem;
import lannerix.widget.HostInfoLayout;
import lannerix.widget.MessageItemLayout;

/**
 * 直播间. id_status 1 为主播, 其它为观众. 直播画面由设备推流/拉流提供, 这里只放一块占位视图.
 * 礼物列表、送礼、连麦、在线用户和排行的请求都在各自的控件和页面里.
 */
public class LiveActivity extends BaseActivity implements EnterQuiteRoomView {

    /** 连麦申请/下麦页面的请求码, 返回 98 已申请, 99 已下麦 */
    private static final int REQUEST_WHEAT = 1;
    /** 主播连麦管理页面的请求码, 返回 100 拒绝, 101 接受 */
    private static final int REQUEST_WHEAT_MANAGER = 2;

    /** 当前直播间id, 与主播的用户id相同 */
    public String liveId;
    /** 主播已接受的连麦人数, 最多2人 */
    public static int inviteViewCount;

    /** 1 主播, 0 观众 */
    private int idStatus;
    /** 观众下次打开连麦页面的操作: "1" 申请上麦, "2" 下麦 */
    private String wheatType = "1";
    /**
     * Set on the first leave and never cleared, so the back key and the close button cannot send a
     * second end or leave request.
     */
    private boolean roomLeft;
    /**
     * Source for each barrage item's speed and height.
     */
    private Random random = new Random();

    private HostInfoLayout hostInfoLayout;
    private GiftLayout giftLayout;
    private GiftViewPager giftViewPager;
    private LoveLayout loveLayout;
    private ShoutLayout shoutLayout;
    private FrameLayout barrageLayout;
    private FrameLayout videoLayout;
    private LinearLayout inputLayout;
    private EditText messageInput;
    private Button giftButton;
    private Button heartButton;

    @Override
    protected void getIntentData(Intent intent) {
        // A missing extra defaults to 0, so the screen opens as a viewer.
        idStatus = intent.getIntExtra("id_status", 0);
        // 礼物控件在布局加载时就按liveId读取礼物列表, 所以必须在setContentView之前取得
        liveId = CurLiveInfo.getHostID();
    }

    @Override
    protected void setContentView() {
        // Keeps the screen on while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live);
    }

    @Override
    protected void initHeader() {
    }

    @Override
    protected void initWidget() {
        videoLayout = (FrameLayout) findViewById(R.id.fl_live_video);
        hostInfoLayout = (HostInfoLayout) findViewById(R.id.host_info_layout);
        giftLayout = (GiftLayout) findViewById(R.id.gift_layout);
        giftViewPager = (GiftViewPager) findViewById(R.id.gift_view_pager);
        loveLayout = (LoveLayout) findViewById(R.id.love_layout);
        shoutLayout = (ShoutLayout) findViewById(R.id.shout_layout);
        barrageLayout = (FrameLayout) findViewById(R.id.fl_live_barrage);
        inputLayout = (LinearLayout) findViewById(R.id.ll_live_input);
        messageInput = (EditText) findViewById(R.id.et_live_message);
        giftButton = (Button) findViewById(R.id.btn_live_gift);
        heartButton = (Button) findViewById(R.id.btn_live_heart);
    }

    @Override
    protected void setWidgetState() {
        // The video area doubles as a heart tap target.
        videoLayout.setOnClickListener(this);
        giftButton.setOnClickListener(this);
        heartButton.setOnClickListener(this);
        findViewById(R.id.btn_live_message).setOnClickListener(this);
        findViewById(R.id.btn_live_send).setOnClickListener(this);
        findViewById(R.id.btn_live_wheat).setOnClickListener(this);
        findViewById(R.id.btn_live_online).setOnClickListener(this);
        findViewById(R.id.btn_live_rank).setOnClickListener(this);
        findViewById(R.id.btn_live_close).setOnClickListener(this);
        // 主播不给自己送礼物, 也不给自己点赞
        if (idStatus == 1) {
            giftButton.setVisibility(View.GONE);
            heartButton.setVisibility(View.GONE);
        }
        // Entry counts as succeeded at once: this call is the only place enterRoomComplete runs,
        // always with true.
        enterRoomComplete(idStatus, true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fl_live_video:
            case R.id.btn_live_heart:
                // Checked here too, because the video area still routes taps to this case for the
                // host even with the heart button hidden.
                if (idStatus != 1) {
                    loveLayout.refresh();
                }
                break;
            case R.id.btn_live_gift:
                giftViewPager.showWithAnimation();
                break;
            case R.id.btn_live_message:
                inputLayout.setVisibility(inputLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_live_send:
                sendMessage();
                break;
            case R.id.btn_live_wheat:
                if (idStatus == 1) {
                    Intent managerIntent = new Intent(this, LiveManagerWheatListActivity.class);
                    managerIntent.putExtra("live_id", liveId);
                    startActivityForResult(managerIntent, REQUEST_WHEAT_MANAGER);
                } else {
                    Intent wheatIntent = new Intent(this, LiveWheatListActivity.class);
                    wheatIntent.putExtra("live_id", liveId);
                    // Tells the co-host page whether to offer applying or leaving; the page's
                    // result code updates it.
                    wheatIntent.putExtra("is_invate", wheatType);
                    startActivityForResult(wheatIntent, REQUEST_WHEAT);
                }
                break;
            case R.id.btn_live_online:
                Intent onlineIntent = new Intent(this, OnLineUserListActivity.class);
                onlineIntent.putExtra("live_id", liveId);
                startActivity(onlineIntent);
                break;
            case R.id.btn_live_rank:
                startActivity(new Intent(this, RankListActivity.class));
                break;
            case R.id.btn_live_close:
                leaveRoom();
                break;
            default:
                break;
        }
    }

    /**
     * 发送一条弹幕消息
     */
    private void sendMessage() {
        // Trimming makes a whitespace-only message count as empty.
        String text = messageInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            showToast("请输入发送内容", Toast.LENGTH_SHORT);
            return;
        }
        // Name and avatar come from saved preferences, defaulting to empty, and the line reads
        // "name: text".
        showBarrage(PreferenceUtils.getPreference("user_head", ""),
                PreferenceUtils.getPreference("user_name", "") + ": " + text);
        // The input is cleared only after a successful send, so rejected input stays put.
        messageInput.setText("");
    }

    /**
     * 送礼成功后由礼物控件调用: 播放礼物动画, 并以喊话和弹幕告诉直播间
     */
    public void sendGiftToAnchor(GiftBean gift) {
        // Queues the gift animation on the gift layout.
        giftLayout.enqueueGift(gift);
        giftViewPager.hideWithAnimation();
        ShutBean shout = new ShutBean();
        shout.iconPath = gift.getGifter_header();
        // A null sender name becomes empty, so string concatenation does not print "null" in the
        // shout or the barrage.
        shout.sendName = TextUtils.isEmpty(gift.getGifter_name()) ? "" : gift.getGifter_name();
        shout.sendText = "送出 " + gift.getGift_name();
        shoutLayout.addShout(shout);
        showBarrage(gift.getGifter_header(), shout.sendName + " 送出 " + gift.getGift_name());
    }

    /**
     * 弹幕: 一行消息从右向左飘过直播画面
     */
    private void showBarrage(String head, String text) {
        final BarrageItem item = new BarrageItem();
        item.text = text;
        item.messageItemLayout = new MessageItemLayout(this);
        item.messageItemLayout.setSendIcon(TextUtils.isEmpty(head) ? "" : head);
        item.messageItemLayout.setSendText(text);
        // Duration ranges from 5000 to 7999 ms; a larger value crosses the screen more slowly.
        item.moveSpeed = 5000 + random.nextInt(3000);
        // The top margin lands in the top quarter of the screen: 1920 px gives 0 to 479. Math.max
        // keeps nextInt's bound positive on tiny displays.
        item.verticalPos = random.nextInt(Math.max(1, getResources().getDisplayMetrics().heightPixels / 4));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = item.verticalPos;
        barrageLayout.addView(item.messageItemLayout, params);
        // Measuring with 0 specs (unspecified) gives the item's natural width before layout, and
        // the exit position below needs that width.
        item.messageItemLayout.measure(0, 0);
        item.textMeasuredWidth = item.messageItemLayout.getMeasuredWidth();
        // Starts just past the right edge and ends one item width past the left edge, fully off
        // screen both times.
        item.messageItemLayout.setTranslationX(getResources().getDisplayMetrics().widthPixels);
        item.messageItemLayout.animate().translationX(-item.textMeasuredWidth).setDuration(item.moveSpeed)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Removing each item at the end stops finished barrage views from piling
                        // up in the layout.
                        barrageLayout.removeView(item.messageItemLayout);
                    }
                }).start();
    }

    /**
     * 离开直播间; 主播同时结束本场直播
     */
    private void leaveRoom() {
        if (roomLeft) {
            return;
        }
        roomLeft = true;
        ApiService apiService = ApiClientFactory.createService(ApiService.class);
        // The host ends the live; a viewer reports leaving with "2", where entry sent "1".
        ApiClientFactory.subscribe(idStatus == 1 ? apiService.endLive(liveId) : apiService.updateLiveUser(userId, liveId, "2"),
                new RoomRequestSubscriber());
        // Navigation does not wait for the request, whose subscriber ignores every outcome.
        quiteRoomComplete(idStatus, true, null);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open gift pager and leaves only when none is showing.
        if (giftViewPager.isShown()) {
            giftViewPager.hideWithAnimation();
        } else {
            leaveRoom();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when a page closes without a result intent, and applyId is then empty.
        String applyId = data == null ? "" : data.getStringExtra("applyId");
        // Only resultCode is checked; the two pages use different codes, so requestCode is not
        // needed to tell them apart.
        switch (resultCode) {
            case 98://已申请连麦, 下次打开为下麦
                wheatType = "2";
                showBarrage("", "已申请连麦");
                break;
            case 99://已下麦
                wheatType = "1";
                showBarrage("", "已下麦");
                break;
            case 101://主播接受连麦
                // Static count of accepted co-hosts; it is reset on entering and on leaving.
                inviteViewCount++;
                showBarrage("", applyId + " 已上麦");
                break;
            case 100://主播拒绝连麦
                showBarrage("", "已拒绝 " + applyId + " 的连麦申请");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer that enterRoomComplete started.
        giftLayout.stopTimer();
        super.onDestroy();
    }

    @Override
    public void enterRoomComplete(int id_status, boolean succ) {
        if (succ) {
            // 观众进入直播间时告诉服务器, 在线用户列表由此而来
            if (id_status != 1) {
                ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).updateLiveUser(userId, liveId, "1"),
                        new RoomRequestSubscriber());
            }
            // The counter is static, so it is shared by every instance of the screen; it is reset
            // on each entry.
            inviteViewCount = 0;
            hostInfoLayout.setHostData();
            giftLayout.startTimer();
            showBarrage(CurLiveInfo.getHostAvator(), id_status == 1 ? "直播开始了" : "进入了直播间");
        }
    }

    @Override
    public void quiteRoomComplete(int id_status, boolean isSucc, LiveInfoJson liveInfoJson) {
        inviteViewCount = 0;
        if (id_status == 1) {
            ActivityNavigator.openLiveCompleteByHostActivity(this, true);
        } else {
            ActivityNavigator.openLiveCompleteByAudienceActivity(this, true);
        }
    }

    /**
     * 进出直播间、结束直播的请求: 结果不影响页面
     */
    private class RoomRequestSubscriber extends RequestSubscriber {
        RoomRequestSubscriber() {
            super(LiveActivity.this, false);
        }

        /**
         * All four callbacks are empty, so neither success nor failure changes the screen.
         */
        @Override
        public void onNextOption() {
        }

        @Override
        public void onException(Throwable e) {
        }

        @Override
        public void onErrorStatus(int status) {
        }

        @Override
        public void onLoadingCompleted() {
        }
    }

    @Override
    public void memberJoinLive(String[] member) {
        // Counts by array length into CurLiveInfo's shared total: 12 present plus 3 joining shows
        // "当前15人".
        CurLiveInfo.setMembers(CurLiveInfo.getMembers() + member.length);
        hostInfoLayout.setMemberCount("当前" + CurLiveInfo.getMembers() + "人");
    }

    @Override
    public void memberQuiteLive(String[] member) {
        // Clamped at 0, so leave events for members never counted cannot drive the total negative.
        CurLiveInfo.setMembers(Math.max(0, CurLiveInfo.getMembers() - member.length));
        hostInfoLayout.setMemberCount("当前" + CurLiveInfo.getMembers() + "人");
    }

    @Override
    public void alreadyInLive(String[] member) {
        // Members already present are added to the count just as if they had joined.
        memberJoinLive(member);
    }
}
