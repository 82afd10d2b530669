/*
 * Holds twelve String properties split into u_ and s_ groups, each reached through a getter and
 * setter that store and return the value unchanged. SearchWLListBean keeps these in its search
 * list, and the field set is identical to SearchWLListSearchBean's, so the two can be converted by
 * copying accessor to accessor.
 */
package com.dorveto.model.bean;

public class ServiceListBean {

    /**
     * Every field defaults to null, and because no constructor is declared, the implicit
     * no-argument one is the only way to create an instance.
     */
    private String u_id;
    private String u_head;
    private String u_name;
    private String u_fire;
    private String u_gread;
    private String u_attestation;
    private String s_id;
    private String s_scope_detailed;
    private String s_city;
    /**
     * Held as a String, so any numeric meaning needs parsing first: compared as text, "10" orders
     * before "9".
     */
    private String s_order;
    private String s_begin;
    private String s_tag;

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getU_head() {
        return u_head;
    }

    public void setU_head(String u_head) {
        this.u_head = u_head;
    }

    public String getU_name() {
        return u_name;
    }

    public void setU_name(String u_name) {
        this.u_name = u_name;
    }

    public String getU_fire() {
        return u_fire;
    }

    public void setU_fire(String u_fire) {
        this.u_fire = u_fire;
    }

    public String getU_gread() {
        return u_gread;
    }

    public void setU_gread(String u_gread) {
        this.u_gread = u_gread;
    }

    public String getU_attestation() {
        return u_attestation;
    }

    public void setU_attestation(String u_attestation) {
        this.u_attestation = u_attestation;
    }

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public String getS_scope_detailed() {
        return s_scope_detailed;
    }

    public void setS_scope_detailed(String s_scope_detailed) {
        this.s_scope_detailed = s_scope_detailed;
    }

    public String getS_city() {
        return s_city;
    }

    public void setS_city(String s_city) {
        this.s_city = s_city;
    }

    public String getS_order() {
        return s_order;
    }

    public void setS_order(String s_order) {
        this.s_order = s_order;
    }

    public String getS_begin() {
        return s_begin;
    }

    public void setS_begin(String s_begin) {
        this.s_begin = s_begin;
    }

    public String getS_tag() {
        return s_tag;
    }

    public void setS_tag(String s_tag) {
        this.s_tag = s_tag;
    }
}
