/*
 * Carries ten String profile values, comment among them, and two ints, each behind an accessor
 * pair that neither checks nor copies what it passes through. It declares the same fields as
 * FindUserBean on its own rather than through a shared supertype, so an edit to one class is not
 * carried to the other. As a Serializable class without an explicit serialVersionUID, any change
 * to its fields alters the computed version, and instances serialized earlier stop deserializing.
 */
package com.dorveto.model.bean;

import java.io.Serializable;

public class ApplyGroupUserInfo implements Serializable {
    /**
     * 用户名称
     */
    private String user_id;
    /**
     * 真实姓名
     */
    private String user_name;
    /**
     * 用户头像
     */
    private String user_head;
    /**
     * 用户签名
     */
    private String user_text;
    /**
     * 用户等级
     */
    private String user_grade;
    /**
     * 粉丝值
     */
    private String user_fans;
    /**
     * 火力值
     */
    private String user_fire;
    /**
     * 消费值
     */
    private String user_cost;
    /**
     * 用户职位
     */
    private String group_job;
    /**
     * 备注
     */
    private String comment;
    /*认证*/
    private int user_attestation;
    /**
     * Both this and user_attestation are ints with no initializer, so they read 0 until set, and
     * an unset value cannot be told apart from an explicit 0; the setters accept any int.
     */
    private int status;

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

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getUser_text() {
        return user_text;
    }

    public void setUser_text(String user_text) {
        this.user_text = user_text;
    }

    public String getUser_grade() {
        return user_grade;
    }

    public void setUser_grade(String user_grade) {
        this.user_grade = user_grade;
    }

    /**
     * Like every String field here, it is not checked for numeric content; a caller that parses it
     * with Integer.parseInt gets NumberFormatException on null or non-digit text.
     */
    public String getUser_fans() {
        return user_fans;
    }

    public void setUser_fans(String user_fans) {
        this.user_fans = user_fans;
    }

    public String getUser_fire() {
        return user_fire;
    }

    public void setUser_fire(String user_fire) {
        this.user_fire = user_fire;
    }

    public String getUser_cost() {
        return user_cost;
    }

    public void setUser_cost(String user_cost) {
        this.user_cost = user_cost;
    }

    public String getGroup_job() {
        return group_job;
    }

    public void setGroup_job(String group_job) {
        this.group_job = group_job;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getUser_attestation() {
        return user_attestation;
    }

    public void setUser_attestation(int user_attestation) {
        this.user_attestation = user_attestation;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
