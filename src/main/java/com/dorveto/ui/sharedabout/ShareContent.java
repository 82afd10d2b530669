/*
 * Plain holder for the title, text, link and image link of one share;
 * SharePopupWindow.setShareContent copies each of these four values into the share parameters the
 * popup sends.
 */
package com.dorveto.ui.sharedabout;

/**
 * 分享内容
 */
public class ShareContent {
     private String title;
     private String text;//内容
     private String url;
     private String imageUrl;
	

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

    
}
