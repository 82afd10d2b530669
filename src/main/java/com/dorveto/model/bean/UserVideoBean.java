/*
 * Holds one video record together with user details as eighteen String properties, each behind a
 * getter and setter that store and return the value unchanged. It has all thirteen fields of
 * SearchVideoListSearchBean plus five more user_ fields, so a record from that bean can be copied
 * in and the extra fields filled separately.
 */
package com.dorveto.model.bean;

public class UserVideoBean {

    /**
     * Every property starts null and nothing validates what is set, so blank, null and non-numeric
     * values all pass through.
     */
    private String video_id;
    /**
     * Held as text: compared as strings, "1000" sorts before "999", so rankings need the value
     * parsed first.
     */
    private String video_look_nummber;
    private String user_fire;
    /**
     * Kept as a String, so totals or comparisons must parse it first; null or non-numeric text
     * cannot be read as a number.
     */
    private String video_price;
    private String video_title;
    private String video_img;
    /**
     * Spelled video_path, matching SearchVideoListSearchBean but not UpVideoBean's vodeo_path, so
     * copies from UpVideoBean must map this field by hand.
     */
    private String video_path;
    private String video_tag;
    private String video_text;
    private String video_size;
    private String video_addtime;
    private String state;
    /**
     * The five user_ fields from here to user_head have no counterpart in
     * SearchVideoListSearchBean or UpVideoBean, unlike user_fire above, so they stay null after a
     * copy from either bean.
     */
    private String user_id;
    private String user_name;
    private String user_gread;
    private String user_about;
    private String user_head;
    private String comment;

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_look_nummber() {
        return video_look_nummber;
    }

    public void setVideo_look_nummber(String video_look_nummber) {
        this.video_look_nummber = video_look_nummber;
    }

    public String getUser_fire() {
        return user_fire;
    }

    public void setUser_fire(String user_fire) {
        this.user_fire = user_fire;
    }

    public String getVideo_price() {
        return video_price;
    }

    public void setVideo_price(String video_price) {
        this.video_price = video_price;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getVideo_img() {
        return video_img;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public String getVideo_tag() {
        return video_tag;
    }

    public void setVideo_tag(String video_tag) {
        this.video_tag = video_tag;
    }

    public String getVideo_text() {
        return video_text;
    }

    public void setVideo_text(String video_text) {
        this.video_text = video_text;
    }

    public String getVideo_size() {
        return video_size;
    }

    public void setVideo_size(String video_size) {
        this.video_size = video_size;
    }

    public String getVideo_addtime() {
        return video_addtime;
    }

    public void setVideo_addtime(String video_addtime) {
        this.video_addtime = video_addtime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_gread() {
        return user_gread;
    }

    public void setUser_gread(String user_gread) {
        this.user_gread = user_gread;
    }

    public String getUser_about() {
        return user_about;
    }

    public void setUser_about(String user_about) {
        this.user_about = user_about;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
