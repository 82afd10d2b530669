/*
 * Live-room record on top of BaseUserBean's user fields, read through getters.
 */
package com.dorveto.model.bean;

/**
 * 直播间
 */
public class LiveBaseBean extends BaseUserBean {
    private String live_id;
    /*标题*/
    private String live_title;
    /*封面*/
    private String live_pic;
    /*"0"未开始，"1"直播中*/
    private String live_state;
    /*1有密码*/
    private int live_isPwd;
    /*观看人数*/
    private String live_see;
    /*主播等级*/
    private String user_gread;

    public String getLive_id() {
        return live_id;
    }

    public String getLive_title() {
        return live_title;
    }

    public String getLive_pic() {
        return live_pic;
    }

    /**
     * The state is returned as text, "1" for live and "0" for not started, so compare it with
     * strings, not numbers.
     */
    public String getLive_state() {
        return live_state;
    }

    /**
     * Unlike live_state, this flag is an int; 1 means a password is set.
     */
    public int getLive_isPwd() {
        return live_isPwd;
    }

    public String getLive_see() {
        return live_see;
    }

    public String getUser_gread() {
        return user_gread;
    }
}
