/*
 * Popup showing a grid of share targets; tapping one sends the stored share parameters to the
 * matching ShareSDK platform and closes the popup. Callers construct it, call setShareContent and
 * optionally setListener, then call showPanel. showPanel only builds and configures the content
 * and never displays the window itself. The grid position decides the target: 3 and 4 go to
 * dedicated QQ and QZone methods that rebuild the parameters, and any other position looks up a
 * platform by name.
 */
package com.dorveto.ui.sharedabout;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.dorveto.R;

/****
 * 分享平台选择弹窗，点击平台后分享并关闭
 */
public class SharePopupWindow extends PopupWindow{
    private Context context;
	/**
	 * Built by setShareContent and null until that is called with a non-null object; every share
	 * path reads it, so content must be set before an item can be tapped.
	 */
	private Platform.ShareParams shareParams;
	private PlatformActionListener listener;
    public SharePopupWindow(Context context) {
        this.context = context;
    }

    public void setListener(PlatformActionListener listener){
		this.listener=listener;
    }
    
    /**
     * Inflates the layout, fills the grid from ShareAdapter and sizes the window to full width and
     * content height; the click listener is attached last and holds this window so it can dismiss
     * it.
     */
    public void showPanel(){
        View contentView = LayoutInflater.from(context).inflate(R.layout.share_layout, null);
        GridView gridView = (GridView) contentView.findViewById(R.id.share_gridview);
        gridView.setAdapter(new ShareAdapter(context));
       
        this.setContentView(contentView);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        gridView.setOnItemClickListener(new DismissOnItemClickListener(this));
    }

    private class DismissOnItemClickListener implements AdapterView.OnItemClickListener {
        private PopupWindow popupWindow;
        public DismissOnItemClickListener(PopupWindow popupWindow) {
            this.popupWindow = popupWindow;
        }
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        		// The share request is issued first, then the window is dismissed on every tap.
        		shareTo(i);
                popupWindow.dismiss();
        }
    }
    
    /**
     * 根据位置分享到对应的平台
     * @param position
     */
    private void shareTo(int position){
    	 // For example, position 1 is neither 3 nor 4, so it takes the last branch and shares
    	 // through the platform named by platformName(1).
    	 if(position==3){
         	shareToQQ();
         }else if(position==4){
         	shareToQZone();
         }else{
         	Platform platform=ShareSDK.getPlatform(context, platformName(position));
         	// When no listener is set, none is attached here, whereas the QQ and QZone methods
         	// pass listener through as it is.
         	if(listener!=null)
         		platform.setPlatformActionListener(listener);
         	
         	platform.share(shareParams);
         }
    }
    
    /**
     * ShareContent是我们自己定义的分享对象
     * @param shareContent
     */
    public void setShareContent(ShareContent shareContent){
    	if(shareContent!=null){
	        // A fresh ShareParams is built on each call, so a later call replaces the earlier
	        // content; a null argument leaves the previous parameters in place.
	        Platform.ShareParams sp = new Platform.ShareParams();
			sp.setShareType(1);
			sp.setShareType(4);
			sp.setTitle(shareContent.getTitle());
			sp.setText(shareContent.getText());
			sp.setUrl(shareContent.getUrl());
	        sp.setImageUrl(shareContent.getImageUrl());
	        shareParams=sp;
    	}
    }
    
    /**
     * 获取平台名字
     * @param position
     * @return
     */
    private String platformName(int position){
    	// Positions outside 0 to 4 match no case, so name keeps its initial value.
    	String name="";
    	switch(position){
	        case 0:name= "SinaWeibo";
	        	break;
	        case 1:name= "WechatMoments";
	        	break;
	        case 2:name ="Wechat";
	        	break;
	        case 3:name ="QQ";
	        	break;
	        case 4:name ="QZone";
	        	break;
    	}
    	return name;
    }
    /**
     * 分享到QZone
     */
    private void shareToQZone() {
		// QZone gets the link as both title URL and site URL, the title as site name, and a fixed
		// comment string; shareToQQ uses the same mapping.
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle(shareParams.getTitle());
		sp.setTitleUrl(shareParams.getUrl());
		sp.setText(shareParams.getText());
		sp.setImageUrl(shareParams.getImageUrl());
		sp.setComment("我对此分享内容的评论");
		sp.setSite(shareParams.getTitle());
		sp.setSiteUrl(shareParams.getUrl());

		Platform qzone = ShareSDK.getPlatform(context, "QZone");
		qzone.setPlatformActionListener(listener); // 设置分享事件回调
		// 执行图文分享
		qzone.share(sp);
	}
    
    private void shareToQQ() {		
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle(shareParams.getTitle());
		sp.setTitleUrl(shareParams.getUrl());
		sp.setText(shareParams.getText());
		sp.setImageUrl(shareParams.getImageUrl());
		sp.setComment("我对此分享内容的评论");
		sp.setSite(shareParams.getTitle());
		sp.setSiteUrl(shareParams.getUrl());
		
		Platform qq = ShareSDK.getPlatform (context, "QQ");
		qq.setPlatformActionListener(listener); // 设置分享事件回调
		// 执行图文分享
		qq.share(sp);
	}
    
    
}
