/*
 * Single gift banner built from item_gift_layout. setData fills the sender's avatar, the sender's
 * name, the gift image and "送了" plus the gift name. showGiftCount shows and animates "×N" and
 * stores N as the view's tag. GiftLayout reads that tag to decide whether the count animation must
 * replay.
 */
package com.dorveto.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.model.bean.GiftBean;

/**
 * 单个礼物
 *
 */
public class GiftView extends RelativeLayout{
    private Context context;
    private LayoutInflater inflater;
    private GiftBean giftBean;

    private View itemView;
    private SimpleDraweeView gifterHeader;
    private TextView gifterNameView;
    private TextView giftNameView;
    private SimpleDraweeView giftImage;
    TextView giftCountView;

    public GiftView(Context context) {
        super(context);
        init(context);
    }

    public GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        giftBean = new GiftBean();
        findViews();
    }

    /**
     * 视图
     */
    private void findViews(){
        // Inflated with attachToRoot false and then added, so the root's XML layout params are
        // applied to the child.
        itemView = inflater.inflate(R.layout.item_gift_layout, this, false);
        addView(itemView);
        gifterHeader = (SimpleDraweeView) findViewById(R.id.simdraw_gifter_header);
        gifterNameView = (TextView) findViewById(R.id.text_gifter_name);
        giftNameView = (TextView) findViewById(R.id.text_gift_name);
        giftCountView = (TextView) findViewById(R.id.gift_textview);
        giftImage = (SimpleDraweeView) findViewById(R.id.simdraw_gift_img);
    }



    /**
     * 显示礼物数量
     */
    public void showGiftCount(Animation.AnimationListener listener, final int countWithoutAnim) {
        giftCountView.setVisibility(View.VISIBLE);
        // The text is set directly only on a thread named "main"; from any other thread the update
        // is posted to the view's message queue.
        if ("main".equals(Thread.currentThread().getName())) {
            giftCountView.setText(String.valueOf("×" + countWithoutAnim));
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    giftCountView.setText(String.valueOf("×" + countWithoutAnim));
                }
            });
        }
        Animation giftNumAnim = AnimationUtils.loadAnimation(context, R.anim.gift_num);
        giftCountView.startAnimation(giftNumAnim);
        giftNumAnim.setAnimationListener(listener);
        // Set after the text, so the tag holds the number now requested for display, for example 4
        // after ×4.
        this.setTag(countWithoutAnim);
    }

    /**
     * 显示单品礼物信息
     */
    public void setData (GiftBean bean) {
        // An empty or null avatar value gives an empty URI.
        gifterHeader.setImageURI(Uri.parse(TextUtils.isEmpty(bean.getGifter_header()) ? "" : bean.getGifter_header()));   // 送礼用户头像
        giftImage.setImageURI(Uri.parse(String.valueOf("res:///" + bean.getDrawableId())));
        gifterNameView.setText(TextUtils.isEmpty(bean.getGifter_name()) ? "" : bean.getGifter_name()); // 送礼用户昵称
        giftNameView.setText(TextUtils.isEmpty(bean.getGift_name()) ? "" : String.valueOf("送了" + bean.getGift_name()));     // 礼物名

    }
}
