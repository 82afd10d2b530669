/*
 * Holds one video record as thirteen String properties with plain getters and setters, and
 * implements Serializable so it can travel through Java serialization. It carries the same data as
 * SearchVideoListSearchBean, except that the path property is spelled vodeo_path.
 */
package com.dorveto.model.bean;

import java.io.Serializable;

public class UpVideoBean implements Serializable{

    private String video_id;
    /**
     * Text rather than a number: compared as strings, "1000" precedes "999", so sort only after
     * parsing.
     */
    private String video_look_nummber;
    private String user_fire;
    private String video_price;
    private String video_title;
    private String video_img;
    /**
     * Accessed as getVodeo_path and setVodeo_path; code copying from a bean with getVideo_path has
     * to map the two names itself, or the path is left null.
     */
    private String vodeo_path;
    private String video_tag;
    private String video_text;
    /**
     * Size, like price, is held as text and must be parsed before arithmetic; null or non-numeric
     * text cannot be read as a number.
     */
    private String video_size;
    private String video_addtime;
    private String state;
    /**
     * Like every field, this is null until its setter is called, and the setter keeps the given
     * reference as it is.
     */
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

    public String getVodeo_path() {
        return vodeo_path;
    }

    public void setVodeo_path(String vodeo_path) {
        this.vodeo_path = vodeo_path;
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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
