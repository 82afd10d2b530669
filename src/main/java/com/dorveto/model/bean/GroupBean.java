/*
 * Serializable group record with getters and one predicate per value of state. Each state from 0
 * to 7 satisfies exactly one predicate, and any other value satisfies none.
 */
package com.dorveto.model.bean;

import java.io.Serializable;

/**
 * 门派。state：0可申请，1已有门派，2已加入，3掌门（未满），4掌门（已满），5已满，6已加入（已满），7已申请
 */
public class GroupBean implements Serializable {
    private String group_id;
    private String group_name;
    /*头像*/
    private String group_head;
    /*公告*/
    private String group_text;
    /*火值*/
    private String group_fire;
    /*人数*/
    private String group_user;
    /*创建日期*/
    private String group_date;
    /*成员*/
    private String group_user_list;
    /*掌门头像*/
    private String user_head;
    /*掌门*/
    private String user_name;
    /*掌门等级*/
    private String user_grade;
    /*申请人*/
    private String comment;
    /**
     * The state values are listed in the class comment. Being an int field, it reads 0 (the state
     * where joining is possible) whenever it was never assigned.
     */
    private int state;

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_head() {
        return group_head;
    }

    public String getGroup_text() {
        return group_text;
    }

    public String getGroup_fire() {
        return group_fire;
    }

    public String getGroup_user() {
        return group_user;
    }

    public String getGroup_date() {
        return group_date;
    }

    public String getGroup_user_list() {
        return group_user_list;
    }

    public String getUser_head() {
        return user_head;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_grade() {
        return user_grade;
    }

    public String getComment() {
        return comment;
    }

    public int getState() {
        return state;
    }

    public boolean normalJoinGroup() {
        return state == 0;
    }

    public boolean normalHaveGroup() {
        return state == 1;
    }

    public boolean normalExitGroup() {
        // Two states count as a joined member who may leave: 2, and 6, where the group is also
        // full.
        return state == 2 || state == 6;
    }

    public boolean manageNotFullGroup() {
        return state == 3;
    }

    public boolean manageFullGroup() {
        return state == 4;
    }

    /**
     * State 5 only, meaning the group is full for someone who has not joined; a full group the
     * user has joined is 6 and falls under normalExitGroup.
     */
    public boolean normalFullGroup() {
        return state == 5;
    }

    public boolean alreadyApplyedGroup() {
        return state == 7;
    }
}
