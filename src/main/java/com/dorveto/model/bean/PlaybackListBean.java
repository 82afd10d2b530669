/*
 * Holds one playback entry of six String fields with plain get/set pairs; it is not Serializable
 * and runs no checks on any value.
 */
package com.dorveto.model.bean;

public class PlaybackListBean {
	/**
	 * playback_id : 7
	 * playback_fire : 0
	 * playback_look : 1
	 * playback_path : h/410bcc8a91b0db0fd2df947183c81a5b.mp4
	 * playback_img : h/bd6b91d98efaac0665ccf9566deb489a_元数据.jpg
	 * playback_date :
	 */

	private String playback_id;
	/**
	 * Counts such as this one and playback_look are Strings, so adding to one needs a parse first;
	 * in Java "1" + 1 yields "11", not 2.
	 */
	private String playback_fire;
	private String playback_look;
	/**
	 * The sample paths are relative, and nothing in this class joins them to a base or checks
	 * them.
	 */
	private String playback_path;
	private String playback_img;
	/**
	 * Kept as raw text with no date parsing, so its format is whatever the setter was given.
	 */
	private String playback_date;

	public String getPlayback_id() {
		return playback_id;
	}

	public void setPlayback_id(String playback_id) {
		this.playback_id = playback_id;
	}

	public String getPlayback_fire() {
		return playback_fire;
	}

	public void setPlayback_fire(String playback_fire) {
		this.playback_fire = playback_fire;
	}

	public String getPlayback_look() {
		return playback_look;
	}

	public void setPlayback_look(String playback_look) {
		this.playback_look = playback_look;
	}

	public String getPlayback_path() {
		return playback_path;
	}

	public void setPlayback_path(String playback_path) {
		this.playback_path = playback_path;
	}

	public String getPlayback_img() {
		return playback_img;
	}

	public void setPlayback_img(String playback_img) {
		this.playback_img = playback_img;
	}

	public String getPlayback_date() {
		return playback_date;
	}

	public void setPlayback_date(String playback_date) {
		this.playback_date = playback_date;
	}
}
