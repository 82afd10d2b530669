/*
 * Groups seven user-profile Strings with thirteen wl_-prefixed Strings into one record, each
 * private and reached through a getter and setter that store or return the reference as given.
 * Unlike the user beans in this package, it does not implement Serializable, so putting an
 * instance into a serialized object graph throws NotSerializableException. Every field,
 * user_attestation included, is a String, so any numeric meaning has to be parsed by callers.
 */
package com.dorveto.model.bean;

public class BespeakBean {
    private String user_id;
    private String user_head;
    private String user_name;
    private String user_grade;
    private String user_fire;
    private String user_fans;
    /**
     * Held as a String, while BaseUserBean, FindUserBean and ApplyGroupUserInfo hold
     * user_attestation as an int, so copying between them needs a conversion such as
     * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
     */
    private String user_attestation;
    private String wl_about;
    /**
     * Stored as free text with no format check, so parsing it to a number is the caller's job. new
     * BigDecimal and Double.parseDouble throw NumberFormatException on non-numeric text and
     * NullPointerException on null.
     */
    private String wl_money;
    private String wl_title;
    private String wl_scope;
    private String wl_scope_detailed;
    private String wl_org;
    private String wl_job;
    private String wl_year;
    private String wl_begin;
    private String wl_province;
    private String wl_city;
    private String wl_see;
    private String wl_want;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_grade() {
        return user_grade;
    }

    public void setUser_grade(String user_grade) {
        this.user_grade = user_grade;
    }


    public String getUser_fire() {
        return user_fire;
    }

    public void setUser_fire(String user_fire) {
        this.user_fire = user_fire;
    }


    public String getUser_fans() {
        return user_fans;
    }

    public void setUser_fans(String user_fans) {
        this.user_fans = user_fans;
    }

    public String getUser_attestation() {
        return user_attestation;
    }

    public void setUser_attestation(String user_attestation) {
        this.user_attestation = user_attestation;
    }



    public String getWl_about() {
        return wl_about;
    }

    public void setWl_about(String wl_about) {
        this.wl_about = wl_about;
    }

    public String getWl_money() {
        return wl_money;
    }

    public void setWl_money(String wl_money) {
        this.wl_money = wl_money;
    }

    public String getWl_title() {
        return wl_title;
    }

    public void setWl_title(String wl_title) {
        this.wl_title = wl_title;
    }

    public String getWl_scope() {
        return wl_scope;
    }

    public void setWl_scope(String wl_scope) {
        this.wl_scope = wl_scope;
    }

    /**
     * Independent of wl_scope: setting one never touches the other, so any consistency between the
     * two is up to the caller, as it is for wl_province and wl_city.
     */
    public String getWl_scope_detailed() {
        return wl_scope_detailed;
    }

    public void setWl_scope_detailed(String wl_scope_detailed) {
        this.wl_scope_detailed = wl_scope_detailed;
    }

    public String getWl_org() {
        return wl_org;
    }

    public void setWl_org(String wl_org) {
        this.wl_org = wl_org;
    }

    public String getWl_job() {
        return wl_job;
    }

    public void setWl_job(String wl_job) {
        this.wl_job = wl_job;
    }

    public String getWl_year() {
        return wl_year;
    }

    public void setWl_year(String wl_year) {
        this.wl_year = wl_year;
    }

    public String getWl_begin() {
        return wl_begin;
    }

    public void setWl_begin(String wl_begin) {
        this.wl_begin = wl_begin;
    }

    public String getWl_province() {
        return wl_province;
    }

    public void setWl_province(String wl_province) {
        this.wl_province = wl_province;
    }

    public String getWl_city() {
        return wl_city;
    }

    public void setWl_city(String wl_city) {
        this.wl_city = wl_city;
    }

    public String getWl_see() {
        return wl_see;
    }

    public void setWl_see(String wl_see) {
        this.wl_see = wl_see;
    }

    public String getWl_want() {
        return wl_want;
    }

    public void setWl_want(String wl_want) {
        this.wl_want = wl_want;
    }
}
