/*
 * Overlay that shows gift notifications one at a time from a queue. enqueueGift merges repeats of
 * the same sender and gift into a count. A CountDownTimer started by startTimer checks the queue
 * every second and, when not paused and no GiftView exists, shows the head entry. Continuation
 * gifts appear as a centred round image with a fade and count animation. Other gifts appear as a
 * GiftView sliding in from the left at one of two heights, chosen by the parity of switchCounter.
 * Animation listeners chain the follow-up steps.
 */
package com.dorveto.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import quavilio.six.Library;
import quavilio.six.util.ViewUtils;
import quavilio.six.util.MathUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.model.bean.GiftBean;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 礼物布局
 *
 */
public class GiftLayout extends RelativeLayout {

    SimpleDraweeView continuationView;
    GiftView giftView;
    /**
     * The queue is unbounded, so put never waits for space; the methods here only peek at the
     * head.
     */
    LinkedBlockingQueue<GiftBean> giftQueue = new LinkedBlockingQueue<>();
    /**
     * While set, onTick shows nothing new, and enqueueGift may raise the head's count directly.
     */
    boolean paused;
    private Context context;
    private GiftCountDownTimer timer;
    // 奇偶两个显示位置
    private final int evenCase = 0;
    /**
     * Both fields are final with constant initializers, so they are compile-time constants and can
     * serve as switch case labels.
     */
    private final int oddCase = 1;
    int switchCounter = 0;

    public GiftLayout(Context context) {
        super(context);
        init(context);
    }

    public GiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GiftLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Saving is enabled, but onSaveInstanceState only returns the superclass state, so the
        // queue and timer are not kept.
        setSaveEnabled(true);
        this.context = context;
    }

    /**
     * 显示礼物布局
     */
    private void showGift(GiftBean bean) {
        // "1" selects the round continuation style; any other value, including null, takes the
        // GiftView branch.
        if (TextUtils.equals("1", bean.getGift_continuation())) {
            continuationView = new SimpleDraweeView(context);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewUtils.dip2px(context, 160.0F), ViewUtils.dip2px(context, 160.0F));
            continuationView.setLayoutParams(lp);

            com.facebook.drawee.generic.GenericDraweeHierarchyBuilder builder = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(getResources());
            builder.setRoundingParams(com.facebook.drawee.generic.RoundingParams.asCircle());
            com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = builder
                    .setFadeDuration(300).setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_XY).build();
            continuationView.setHierarchy(hierarchy);

            // Looks up a mipmap named "gift_" plus the gift id, so id "12" looks up gift_12.
            // getIdentifier returns 0 when no such resource exists.
            int resId = context.getResources().getIdentifier(String.valueOf("gift_" + bean.getGift_id()), "mipmap", context.getPackageName());
            continuationView.setImageURI(Uri.parse(String.valueOf(TextUtils.isEmpty(bean.getGift_id()) ? "" : String.valueOf("res:///" + resId))));
            addView(continuationView);

            // The cast works because RelativeLayout.addView converts the plain params into
            // RelativeLayout.LayoutParams. The margin and the centring rule take effect on the
            // layout pass that addView requested.
            RelativeLayout.LayoutParams params = (LayoutParams) continuationView.getLayoutParams();
            params.topMargin = ViewUtils.dip2px(context, 150.0F);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);

            playGiftNumAnimation();
        } else {
            giftView = new GiftView(context);
            addView(giftView);
            giftView.setData(bean);
            RelativeLayout.LayoutParams params = (LayoutParams) giftView.getLayoutParams();

            // An even count uses 320 and an odd count uses 420, each scaled by
            // Library.heightScale. A scale of 2.0 gives top margins of 640 and 840 pixels.
            switch (switchCounter % 2) {
                case evenCase:
                    params.topMargin = MathUtils.roundToInt(Library.heightScale * 320.0F);
                    slideInGiftView();
                    break;
                case oddCase:
                    params.topMargin = MathUtils.roundToInt(Library.heightScale * 420.0F);
                    slideInGiftView();
                    break;
            }
        }

    }

    /**
     * 开启定时显示布局循环的计时器
     */
    public void startTimer() {
        // 启动定时器
        timer = new GiftCountDownTimer(60 * 60 * 24 * 7L, 1000);
        // The duration is in milliseconds, so 60*60*24*7 = 604800 ms, about ten minutes. onFinish
        // restarts the timer, so it keeps ticking every 1000 ms until stopTimer.
        timer.start();
    }

    /**
     * Must follow startTimer, because timer is only assigned there; clearing it lets a later
     * startTimer create a new one.
     */
    public void stopTimer() {
        timer.cancel();
        timer = null;
    }

    /**
     * 滑出礼物布局
     */
    final void scheduleGiftAnimation() {
        // Both parities run the same slide-out, mirroring the placement switch in showGift.
        switch (switchCounter % 2) {
            case evenCase:
                slideOutGiftView();
                break;
            case oddCase:
                slideOutGiftView();
                break;
        }
    }

    /**
     * 加入礼物队列
     */
    public void enqueueGift(GiftBean giftBean) {
        // When paused and the head has the same sender and gift id, the head's count rises.
        // Otherwise the first queued match gets its count raised, and with no match the bean is
        // set to 1 and appended. Example: the head is sender A, gift 5, count 2, and A sends gift
        // 5 while not paused; the scan finds the head and makes its count 3.
        if (!giftQueue.isEmpty()) {
            GiftBean lastBean = giftQueue.peek();
            if (TextUtils.equals(lastBean.getGifter_userId(), giftBean.getGifter_userId()) && TextUtils.equals(lastBean.getGift_id(), giftBean.getGift_id()) && paused) {
                int count = lastBean.getGiftNum();
                lastBean.setGiftNum(++count);
            }else{
                boolean done = false;
                for (GiftBean tempGift : giftQueue) {
                    if (TextUtils.equals(tempGift.getGifter_userId(), giftBean.getGifter_userId()) && TextUtils.equals(tempGift.getGift_id(), giftBean.getGift_id())) {
                        int count = tempGift.getGiftNum();
                        tempGift.setGiftNum(++count);
                        done = true;
                        break;
                    }
                }
                if (!done) {
                    // An interrupt here only prints the stack trace, and the bean is not queued.
                    try {
                        giftBean.setGiftNum(1);
                        giftQueue.put(giftBean);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }else {
            try {
                giftBean.setGiftNum(1);
                giftQueue.put(giftBean);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 每秒检查队列并显示礼物
     */
    private class GiftCountDownTimer extends CountDownTimer {

        public GiftCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Only the head is peeked, not removed, and it is shown only while giftView is null.
            if (!giftQueue.isEmpty()) {
                if (!paused) {
                    GiftBean giftBean = giftQueue.peek();
                    if (giftView == null) {
                        showGift(giftBean);
                    }
                }
            }
        }

        @Override
        public void onFinish() {
            start();
        }
    }

    /**
     * 礼物连击
     */
    public void playGiftNumAnimation() {
        // Fades from transparent to opaque over one second, alongside the gift_num animation,
        // whose duration is forced to the same second.
        Animation giftShowAnim = new AlphaAnimation(0, 1);
        giftShowAnim.setDuration(1000);
        giftShowAnim.setRepeatCount(0);

        Animation giftNumAnim = AnimationUtils.loadAnimation(context, R.anim.gift_num);
        giftNumAnim.setDuration(1000);
        giftNumAnim.setRepeatCount(0);

        AnimationSet giftAnimationSet = new AnimationSet(false);
        giftAnimationSet.addAnimation(giftShowAnim);
        giftAnimationSet.addAnimation(giftNumAnim);
        continuationView.startAnimation(giftAnimationSet);

        giftAnimationSet.setAnimationListener(new GiftShowAnimationListener(this));
    }

    /**
     * 连击自动滑出
     */
    public void playContinuationSlideIn() {
        // Moves right by the parent's full width over 1.5 s.
        TranslateAnimation slideAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        slideAnim.setRepeatCount(0);
        slideAnim.setDuration(1500);
        continuationView.startAnimation(slideAnim);
        slideAnim.setAnimationListener(new GiftDismissAnimationListener(this));
    }

    /**
     * 单品滑入
     */
    public void slideInGiftView() {
        giftView.setVisibility(View.VISIBLE);
        // Starts one own width to the left and slides to the laid-out position over one second;
        // slideOutGiftView reverses this in 500 ms.
        TranslateAnimation slideAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slideAnim.setRepeatCount(0);
        slideAnim.setDuration(1000);
        giftView.startAnimation(slideAnim);
        slideAnim.setAnimationListener(new GiftNextAnimationListener(this));
    }

    /**
     * 单品滑出
     */
    public void slideOutGiftView() {
        TranslateAnimation slideAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slideAnim.setRepeatCount(0);
        slideAnim.setDuration(500);
        giftView.startAnimation(slideAnim);
        slideAnim.setAnimationListener(new GiftRemoveAnimationListener(this));
    }

    class GiftAnimationEndListener implements Animation.AnimationListener {
        final GiftLayout layout = GiftLayout.this;

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The tag holds the count last shown by showGiftCount. If the head's count has grown
            // since, the count animation replays with a fresh listener. For example, tag 2 and
            // head 4 shows ×4, and the next end finds 4 equal to 4. When the counts are equal or
            // there is no tag, GiftDelayRunnable is posted after 2000 ms.
            Integer tag = (Integer) giftView.getTag();
            if (tag != null && tag < giftQueue.peek().getGiftNum()) {
                giftView.showGiftCount(new GiftAnimationEndListener(), giftQueue.peek().getGiftNum());

            } else {
                postDelayed(new GiftDelayRunnable(this), 2000);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }
}
