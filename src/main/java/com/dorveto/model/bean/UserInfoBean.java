/*
 * Full profile record on top of BaseUserBean, read by the settings screen through getters. Every
 * field here is text except the int follow state.
 */
package com.dorveto.model.bean;

/**
 * 用户资料
 */
public class UserInfoBean extends BaseUserBean {
    private String user_phone;
    private String user_sex;
    /*关注数*/
    private String user_focus;
    /*历史火值*/
    private String user_history_fire;
    /*星座*/
    private String user_constellation;
    /*所在地*/
    private String user_position;
    private String user_qq;
    private String user_webo;
    private String user_wechat;
    /*绑定的银行卡号*/
    private String user_bank;
    /*门派*/
    private String group_id;
    private String group_name;
    /*1已关注*/
    private int state;

    public String getUser_phone() {
        return user_phone;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public String getUser_focus() {
        return user_focus;
    }

    public String getUser_history_fire() {
        return user_history_fire;
    }

    public String getUser_constellation() {
        return user_constellation;
    }

    /**
     * Stored as "province,city"; the settings screen replaces the comma with a space for display.
     */
    public String getUser_position() {
        return user_position;
    }

    public String getUser_qq() {
        return user_qq;
    }

    public String getUser_webo() {
        return user_webo;
    }

    public String getUser_wechat() {
        return user_wechat;
    }

    /**
     * The settings screen passes this on to the bind-card screen, sending "" when it is null.
     */
    public String getUser_bank() {
        return user_bank;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    /**
     * 1 means the viewer already follows this user; any other value, including an unset 0, means
     * not.
     */
    public int getState() {
        return state;
    }
}
