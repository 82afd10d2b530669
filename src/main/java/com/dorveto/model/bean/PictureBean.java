/*
 * Holds one picture entry of three String fields, Serializable, with plain get/set pairs; the
 * sample pic_path is a relative path, and nothing here adds a base to it or checks its form.
 */
package com.dorveto.model.bean;

import java.io.Serializable;

public class PictureBean implements Serializable {
	/**
	 * photo_id : 1
	 * pic_img :
	 * pic_path : /public/pics/pic_promote_loading.png
	 */
	private String photo_id;
	private String pic_img;
	private String pic_path;

	public String getPhoto_id() {
		return photo_id;
	}

	public void setPhoto_id(String photo_id) {
		this.photo_id = photo_id;
	}

	public String getPic_img() {
		return pic_img;
	}

	public void setPic_img(String pic_img) {
		this.pic_img = pic_img;
	}

	public String getPic_path() {
		return pic_path;
	}

	public void setPic_path(String pic_path) {
		this.pic_path = pic_path;
	}
}
