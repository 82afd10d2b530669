/*
 * Pull-to-refresh header whose visible height is the layout height of an inflated content view.
 * movePull grows or shrinks that height during a drag and switches between NORMAL and PULL around
 * headerHeight. release either collapses the header or enters LOADING. The owning list later sets
 * DONE, which collapses it. setState swaps the arrow and progress images and the status text based
 * on both the previous and the new state.
 */
package com.dorveto.ui.widget;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorveto.R;

public class DorveToRefreshView extends LinearLayout {
    /**
     * Four states, 1 to 4; setState ignores a repeat of the current state, so calling it on every
     * drag event does not restart animations.
     */
    public final static int STATE_NORMAL = 1;
    public final static int STATE_PULL = 2;
    public final static int STATE_LOADING = 3;
    public final static int STATE_DONE = 4;

    private LinearLayout contentView;
    private ImageView arrowImage;
    private RotateAnimation rotateDownAnimation;
    private RotateAnimation rotateUpAnimation;
    private RotateAnimation rotateLoadingAnimation;

    private TextView statusText;
    private ImageView progressImage;

    /**
     * Measured once at construction; it is the drag threshold in movePull and release and the
     * height the header animates to when loading starts.
     */
    public int headerHeight;
    private int state = STATE_NORMAL;

    private Context context;

    public DorveToRefreshView(final Context context) {
        super(context);
        init(context);
    }

    public DorveToRefreshView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DorveToRefreshView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(final Context context) {
        this.context = context;

        // 顶部正在刷新的view
        contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dorveto_recycle_refresh_view, null);
        LinearLayout.LayoutParams mRootLayoutParams = new LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mRootLayoutParams.setMargins(0, 0, 0, 0);
        setLayoutParams(mRootLayoutParams);
        setPadding(0, 0, 0, 0);
        // The content starts at height 0, so the header is collapsed until pulled. Bottom gravity
        // keeps the content anchored to the bottom edge as its height grows.
        addView(contentView, new LayoutParams(LayoutParams.FILL_PARENT, 0));
        setGravity(Gravity.BOTTOM);

        arrowImage = (ImageView) findViewById(R.id.img_header_arrow);
        statusText = (TextView) findViewById(R.id.refresh_status_textview);
        progressImage = (ImageView) findViewById(R.id.img_header_prgress);

        rotateDownAnimation = new RotateAnimation(0.0f, -180.0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setDuration(180);
        rotateDownAnimation.setFillAfter(true);

        rotateUpAnimation = new RotateAnimation(-180f, 0.0f, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setDuration(180);
        rotateUpAnimation.setFillAfter(true);

        rotateLoadingAnimation = new RotateAnimation(0.0f, 360.0f, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateLoadingAnimation.setDuration(500);
        rotateLoadingAnimation.setFillAfter(true);

        measure(-2, -2);
        headerHeight = getMeasuredHeight();
    }

    public void setState(int state) {
        if (state == this.state)
            return;

        if (state == STATE_LOADING) {
            arrowImage.clearAnimation();
            arrowImage.setVisibility(View.GONE);
            progressImage.setVisibility(View.VISIBLE);
        } else if (state == STATE_DONE) {
            arrowImage.setVisibility(View.GONE);
            progressImage.setVisibility(View.GONE);
        } else {
            arrowImage.setVisibility(View.VISIBLE);
            progressImage.setVisibility(View.GONE);
        }

        // this.state still holds the previous state here and is updated only at the end, so each
        // case can react to where it came from.
        switch (state) {
            case STATE_NORMAL:
                if (this.state == STATE_PULL) {
                    arrowImage.startAnimation(rotateUpAnimation);
                }
                if (this.state == STATE_LOADING) {
                    arrowImage.clearAnimation();
                }
                statusText.setText(R.string.pull_to_refresh);
                break;
            case STATE_PULL:
                if (this.state != STATE_PULL) {
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(rotateDownAnimation);
                    statusText.setText(R.string.release_now_refresh);
                }
                break;
            case STATE_LOADING:
                // The spinner and the expand to headerHeight happen only on a direct PULL to
                // LOADING move, which is what release produces.
                if (this.state == STATE_PULL) {
                    progressImage.startAnimation(rotateLoadingAnimation);
                    animateToHeight(headerHeight);
                }
                statusText.setText(R.string.refreshing);
                break;
            case STATE_DONE:
                if (this.state == STATE_LOADING) {
                    progressImage.clearAnimation();
                    animateToHeight(0);
                }
                statusText.setText(R.string.refreshed);
                break;
            default:
                break;
        }
        this.state = state;
    }

    public void movePull(float delta) {
        // With headerHeight 100, a visible height of 80 and a delta of 30, the height becomes 110,
        // above 100, so the state moves to PULL; negative results clamp to 0.
        if (getVisiableHeight() >= 0 || delta > 0) {
            setVisiableHeight((int) delta + getVisiableHeight());
            if (getVisiableHeight() > headerHeight) { // 重新下拉
                setState(STATE_PULL);
            } else {
                setState(STATE_NORMAL);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void animateToHeight(int targetHeight) {
        // Animates from the current visible height to the target over 300 ms, and each frame goes
        // to a RefreshHeightUpdateListener built with this view.
        ValueAnimator animator = ValueAnimator.ofInt(getVisiableHeight(),
                targetHeight);
        animator.setDuration(300).start();
        animator.addUpdateListener(new RefreshHeightUpdateListener(this));
        animator.start();
    }

    public int getVisiableHeight() {
        // The visible height is read from the content's layout params rather than its measured
        // size, so it reflects the latest setVisiableHeight at once.
        return contentView.getLayoutParams().height;
    }

    public void setVisiableHeight(int height) {
        if (height < 0)
            height = 0;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView
                .getLayoutParams();
        lp.height = height;
        contentView.setLayoutParams(lp);
    }

    public int getState() {
        return state;
    }

    public boolean release() {
        boolean loadingStatus = false;
        // At or below the threshold the header goes back to NORMAL and collapses, returning false.
        // Above it, LOADING starts and true tells the list to call onRefresh.
        if (getVisiableHeight() <= headerHeight) {
            setState(STATE_NORMAL);
            animateToHeight(0);
        } else {
            setState(STATE_LOADING);
            loadingStatus = true;
        }
        return loadingStatus;
    }
}
