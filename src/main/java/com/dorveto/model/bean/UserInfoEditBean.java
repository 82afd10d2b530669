package com.dorveto.model.bean;

public class UserInfoEditBean {
    /**
     * Fields are package-private, so classes in com.dorveto.model.bean can change them without going
     * through the setters.
     */
    String pic_img;
    String pic_path;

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
