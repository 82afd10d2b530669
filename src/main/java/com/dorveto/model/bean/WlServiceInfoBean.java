/*
 * Serializable service listing with an id, a title, a price as text and an int sale state.
 */
package com.dorveto.model.bean;

import java.io.Serializable;

/**
 * 我的服务
 */
public class WlServiceInfoBean implements Serializable {
    private String s_id;
    /*标题*/
    private String s_title;
    /*价格*/
    private String s_money;
    /*1在售*/
    private int s_state;

    public String getS_id() {
        return s_id;
    }

    public String getS_title() {
        return s_title;
    }

    public String getS_money() {
        return s_money;
    }

    /**
     * 1 means on sale; any other value, including an unset 0, means not.
     */
    public int getS_state() {
        return s_state;
    }
}
