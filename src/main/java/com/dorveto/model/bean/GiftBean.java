/*
 * Holds one gift's seven String descriptors together with gifter_ fields and two ints, each behind
 * a plain getter and setter with no checks. It is Serializable without a declared
 * serialVersionUID, so changing its fields alters the computed version and older serialized gifts
 * stop deserializing.
 */
package com.dorveto.model.bean;

import java.io.Serializable;

/**
 * 礼物
 */
public class GiftBean implements Serializable {
    private String gift_id;
    private String gift_name;
    /**
     * Kept as a String, so a total of gift_money times giftNum needs parsing first. With "5" and
     * giftNum 3, Integer.parseInt gives 15, while string concatenation would give "53".
     */
    private String gift_money;
    private String gift_img;
    private String gift_exp;
    private String gift_continuation;
    private String gift_vip;

    /*礼物图片id*/
    private int drawableId;
    private String gifter_header;
    private String gifter_name;
    /**
     * Starts at 1, so a gift built without calling setGiftNum counts as one, while drawableId has
     * no initializer and reads 0. setGiftNum accepts 0 or negative values without checks.
     */
    private int giftNum=1;
    private String gifter_userId;

    public String getGifter_userId() {
        return gifter_userId;
    }

    public void setGifter_userId(String gifter_userId) {
        this.gifter_userId = gifter_userId;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public String getGifter_name() {
        return gifter_name;
    }

    public void setGifter_name(String gifter_name) {
        this.gifter_name = gifter_name;
    }

    public String getGifter_header() {
        return gifter_header;
    }

    public void setGifter_header(String gifter_header) {
        this.gifter_header = gifter_header;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_money() {
        return gift_money;
    }

    public void setGift_money(String gift_money) {
        this.gift_money = gift_money;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public String getGift_exp() {
        return gift_exp;
    }

    public void setGift_exp(String gift_exp) {
        this.gift_exp = gift_exp;
    }

    public String getGift_continuation() {
        return gift_continuation;
    }

    public void setGift_continuation(String gift_continuation) {
        this.gift_continuation = gift_continuation;
    }

    public String getGift_vip() {
        return gift_vip;
    }

    public void setGift_vip(String gift_vip) {
        this.gift_vip = gift_vip;
    }
}
