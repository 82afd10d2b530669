/*
 * Lays out a list of gifts as ViewPager pages of up to ten tiles, building every tile in code
 * rather than from a layout file. getCount rounds the gift count up to whole pages, and
 * instantiateItem slices the list by page. For each tile it draws icon, name and price, stamps the
 * sender's head, name and user id onto the gift bean, and attaches a select listener.
 * selectedIndex holds the chosen gift's absolute index, or -1 for none; sendGift reads it to post
 * the gift to the current host. The context must be a LiveActivity, because both the tile loop and
 * sendGift cast it.
 */
package com.dorveto.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import quavilio.six.base.BaseActivity;
import quavilio.six.util.ViewUtils;
import quavilio.six.util.PreferenceUtils;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.GiftBean;
import com.dorveto.ui.widget.FlowLayout;

import java.util.List;

import lannerix.model.CurLiveInfo;
import lannerix.views.LiveActivity;

public class GiftAdapter extends PagerAdapter {

    Context       context;
    /**
     * Tiles per page; instantiateItem slices gifts using this size.
     */
    private final int      pageSize = 10;
    private List<GiftBean> gifts;
    /**
     * Read once from preferences in the constructor, with an empty default when missing. Copied
     * onto every gift bean as its tile is built.
     */
    private final String   userHead;
    private final String   userName;
    /**
     * Absolute index into gifts of the selected tile; -1 means nothing is selected.
     */
    int selectedIndex;

    public GiftAdapter(Context context, List<GiftBean> gifts) {
        this.context = context;
        this.gifts = gifts;
        this.userHead = PreferenceUtils.getPreference("user_head", "");
        this.userName = PreferenceUtils.getPreference("user_name", "");
    }

    @Override
    public int getCount() {
        int size;
        // Ceiling division by the literal 10, which has to stay equal to pageSize. For example, 23
        // gifts gives 23 % 10 = 3, so 2 + 1 = 3 pages; 20 gives exactly 2; an empty list gives 0.
        if(gifts.size()%10 == 0){
            size = gifts.size()/10;
        }else{
            size = gifts.size()/10 + 1;
        }
        return size;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Each page build clears the selection, so once the pager creates a page, sendGift sees -1
        // until a tile is chosen again.
        selectedIndex = -1;
        FlowLayout view = new FlowLayout(context);
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        params.width =  ViewGroup.LayoutParams.MATCH_PARENT;
        params.height =  ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(params);
        view.setSpacing(0,0);

        // Tiles on this page are the gifts left after earlier pages, capped at pageSize. With 23
        // gifts, pages 0 and 1 get 10 each and page 2 gets 23 - 20 = 3.
        int size = gifts.size() - position*pageSize<pageSize?gifts.size() - position*pageSize:pageSize;
        for (int i = 0; i< size; i++){
            // Absolute index into gifts; for example, tile 4 on page 1 is gifts.get(14). The
            // select listener receives this index along with the page position.
            final int index = i + position*pageSize;
            GiftBean gift = gifts.get(index);
            LinearLayout itemView = new LinearLayout(context);
            ViewGroup.LayoutParams flParams = new ViewGroup.LayoutParams(ViewUtils.dip2px(context,70f),ViewUtils.dip2px(context,75f));
            itemView.setLayoutParams(flParams);
            itemView.setOrientation(LinearLayout.VERTICAL);
            itemView.setGravity(Gravity.CENTER);
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));


            RelativeLayout frame_view = new RelativeLayout(context);
            ViewGroup.LayoutParams frame_params = new ViewGroup.LayoutParams(ViewUtils.dip2px(context,40f),ViewUtils.dip2px(context,40f));
            frame_view.setLayoutParams(frame_params);

            SimpleDraweeView sdv_view = new SimpleDraweeView(context);
            ViewGroup.LayoutParams sdv_params = new ViewGroup.LayoutParams(ViewUtils.dip2px(context,40f),ViewUtils.dip2px(context,40f));
            sdv_view.setLayoutParams(sdv_params);

            Resources resources = context.getResources();
            GenericDraweeHierarchyBuilder builder =new GenericDraweeHierarchyBuilder(resources);
            builder.setRoundingParams(RoundingParams.asCircle());
            GenericDraweeHierarchy hierarchy = builder.setFadeDuration(300).setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).build();
            sdv_view.setHierarchy(hierarchy);

            // Looks up a mipmap named gift_ plus the gift id; Resources.getIdentifier returns 0
            // when no such resource exists.
            int drawableId = resources.getIdentifier(String.valueOf("gift_"+gift.getGift_id()) , "mipmap", context.getPackageName());    //获取礼物的图像
            sdv_view.setImageURI(Uri.parse(TextUtils.isEmpty(gift.getGift_id()) ? "" : String.valueOf("res:///" + drawableId)));
            frame_view.addView(sdv_view);

            //专属标志
            if (TextUtils.equals(gift.getGift_vip(),"")){
                ViewGroup.LayoutParams vip_params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView gift_vip = new ImageView(context);
                gift_vip.setLayoutParams(vip_params);
                gift_vip.setBackgroundResource(R.mipmap.gift_left);
                frame_view.addView(gift_vip);
            }

            itemView.addView(frame_view);

            TextView view_username = new TextView(context);
            LinearLayout.LayoutParams supplierParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            supplierParams.topMargin = ViewUtils.dip2px(context,3f);
            view_username.setLayoutParams(supplierParams);
            view_username.setSingleLine();
            view_username.setTextColor(ContextCompat.getColor(context, R.color.white));
            // These are raw pixels and do not scale with screen density.
            view_username.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26);
            view_username.setText(TextUtils.isEmpty(gift.getGift_name()) ? "" : gift.getGift_name());
            itemView.addView(view_username);

            TextView view_price = new TextView(context);
            LinearLayout.LayoutParams supplierParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            supplierParams1.topMargin = ViewUtils.dip2px(context,3f);
            view_price.setLayoutParams(supplierParams1);
            view_price.setSingleLine();
            view_price.setTextColor(ContextCompat.getColor(context, R.color.white));
            view_price.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
            view_price.setText(TextUtils.isEmpty(gift.getGift_money()) ? "" : gift.getGift_money()+"火币");
            itemView.addView(view_price);
            // The bean itself is changed here, so it carries its drawable id and the sender's
            // details when it is later handed to GiftSendCallback.
            gift.setDrawableId(drawableId);
            gift.setGifter_header(userHead);
            gift.setGifter_name(userName);
            // Casts the context to LiveActivity; any other context throws ClassCastException while
            // the page is being built.
            gift.setGifter_userId(((LiveActivity)context).userId);

            itemView.setOnClickListener(new GiftSelectListener(this,position, index)); //监听选择礼物

            // Every tile is added to the page's FlowLayout, which lays them out with the zero
            // spacing set above.
            view.addView(itemView);
        }
        //将容器中的视图添加到ViewPager控制器中
        container.addView(view);
        //将含有数据的每一个itemView返回，在isViewFromObject中进行比较，看是否需要重新绘制这个itemView
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the FlowLayout that instantiateItem returned; isViewFromObject matched it by
        // identity.
        container.removeView((View)object);
    }

    public void sendGift(){
        // With no selection, the user gets a toast and no request is sent.
        if(selectedIndex<0){
            ((LiveActivity)context).showToast("请选择礼物", Toast.LENGTH_SHORT);
            return;
        }else{
            ApiService apiService = ApiClientFactory.createService(ApiService.class);
            // selectedIndex is absolute, so it indexes gifts directly whichever page is showing.
            GiftBean gift = gifts.get(selectedIndex);
            // The request names the viewer from the LiveActivity, the host from CurLiveInfo and
            // the gift id; the callback receives the selected bean.
            ApiClientFactory.subscribe(apiService.giveGift(((LiveActivity)context).userId, CurLiveInfo.getHostID(), gift.getGift_id()), new GiftSendCallback(this,(BaseActivity)context, true, gift));//送礼物
        }

    }

}
