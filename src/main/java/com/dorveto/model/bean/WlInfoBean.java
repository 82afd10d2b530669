/*
 * Holds one profile record as fifteen String properties, user_id plus fourteen with the wl_
 * prefix, each behind a getter and setter that store and return the value unchanged. No field is
 * checked or converted, so empty, null or malformed text passes straight through, and every
 * property is null until its setter runs.
 */
package com.dorveto.model.bean;

public class WlInfoBean {

    /**
     * The only property without the wl_ prefix; like the others it is a String, so comparing two
     * ids needs equals rather than ==.
     */
    private String user_id;
    private String wl_real_name;
    private String wl_org;
    private String wl_job;
    /**
     * Kept as text, so any arithmetic needs parsing first; as strings, "10" sorts before "9".
     */
    private String wl_year;
    /**
     * Phone and email are stored exactly as given; nothing here checks their format.
     */
    private String wl_phone;
    private String wl_email;
    private String wl_province;
    private String wl_city;
    private String wl_about;
    /**
     * The four fields after wl_card keep the names wl_card_font, wl_card_back, wl_cer_font and
     * wl_cer_back, and their accessors repeat those spellings, so renaming one means renaming its
     * getter and setter too.
     */
    private String wl_card;
    private String wl_card_font;
    private String wl_card_back;
    private String wl_cer_font;
    private String wl_cer_back;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getWl_real_name() {
        return wl_real_name;
    }

    public void setWl_real_name(String wl_real_name) {
        this.wl_real_name = wl_real_name;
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

    public String getWl_phone() {
        return wl_phone;
    }

    public void setWl_phone(String wl_phone) {
        this.wl_phone = wl_phone;
    }

    public String getWl_email() {
        return wl_email;
    }

    public void setWl_email(String wl_email) {
        this.wl_email = wl_email;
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

    public String getWl_about() {
        return wl_about;
    }

    public void setWl_about(String wl_about) {
        this.wl_about = wl_about;
    }

    public String getWl_card() {
        return wl_card;
    }

    public void setWl_card(String wl_card) {
        this.wl_card = wl_card;
    }

    public String getWl_card_font() {
        return wl_card_font;
    }

    public void setWl_card_font(String wl_card_font) {
        this.wl_card_font = wl_card_font;
    }

    public String getWl_card_back() {
        return wl_card_back;
    }

    public void setWl_card_back(String wl_card_back) {
        this.wl_card_back = wl_card_back;
    }

    public String getWl_cer_font() {
        return wl_cer_font;
    }

    public void setWl_cer_font(String wl_cer_font) {
        this.wl_cer_font = wl_cer_font;
    }

    public String getWl_cer_back() {
        return wl_cer_back;
    }

    public void setWl_cer_back(String wl_cer_back) {
        this.wl_cer_back = wl_cer_back;
    }
}
