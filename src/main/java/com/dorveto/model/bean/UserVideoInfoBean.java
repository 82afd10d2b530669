/*
 * Serializable video detail holding the purchase state, price, description and playback path, all
 * as text.
 */
package com.dorveto.model.bean;

import java.io.Serializable;

/**
 * 视频详情
 */
public class UserVideoInfoBean implements Serializable {
    /*是否已购买，"0"未购买*/
    private String state;
    /*价格（火币）*/
    private String video_price;
    /*简介*/
    private String video_text;
    /*视频地址*/
    private String video_path;

    /**
     * "0" means not bought; the value is text, so compare it with "0", not with the number 0.
     */
    public String getState() {
        return state;
    }

    public String getVideo_price() {
        return video_price;
    }

    public String getVideo_text() {
        return video_text;
    }

    public String getVideo_path() {
        return video_path;
    }
}
