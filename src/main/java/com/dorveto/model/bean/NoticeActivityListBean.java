/*
 * Serializable notice or event item with an id, title, content, image and link, all read as text
 * through getters.
 */
package com.dorveto.model.bean;

import java.io.Serializable;

/**
 * 公告、活动
 */
public class NoticeActivityListBean implements Serializable {
    private String news_id;
    /*标题*/
    private String news_title;
    /*内容*/
    private String news_content;
    /*图片*/
    private String news_img;
    /*链接，活动为空时进入直播间*/
    private String news_url;

    public String getNews_id() {
        return news_id;
    }

    public String getNews_title() {
        return news_title;
    }

    public String getNews_content() {
        return news_content;
    }

    public String getNews_img() {
        return news_img;
    }

    public String getNews_url() {
        return news_url;
    }
}
