/*
 * Holds a record shape made of an int state and two lists of per-user entries, one typed
 * ManageBean and one typed UserBean, whose fields repeat the keys in the sample blocks below. All
 * three types are Serializable and have plain get/set pairs with no checks, so values pass through
 * unchanged and no call order is needed. No explicit serialVersionUID is declared, so Java derives
 * one from each class's shape, and adding, removing or retyping a field makes copies serialized
 * earlier unreadable.
 */
package com.dorveto.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes both lists, so the list objects stored here and every
 * element in them must be serializable at run time; the List interface alone does not guarantee
 * this.
 */
public class GroupMember implements Serializable {

    /**
     * state : 0
     */

    private int state;
    /**
     * Null until setManage is called; the getter hands back the stored list object itself, so
     * changes made through it show up here.
     */
    private List<ManageBean> manage;
    /**
     * Handled the same way as manage but typed to UserBean, so elements of the two lists cannot be
     * swapped even though their fields match.
     */
    private List<UserBean> user;

    /**
     * Returns 0 both when state was set to 0 and when it was never set, since int fields default
     * to 0.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<ManageBean> getManage() {
        return manage;
    }

    public void setManage(List<ManageBean> manage) {
        this.manage = manage;
    }

    public List<UserBean> getUser() {
        return user;
    }

    public void setUser(List<UserBean> user) {
        this.user = user;
    }

    /**
     * Each field is a String except user_attestation and status, which are int; the sample shows
     * user_cost as 500.00, so cost, grade and counts stay as text and a caller must parse them
     * before doing arithmetic.
     */
    public static class ManageBean implements Serializable {
        /**
         * user_id : 139
         * user_name :
         * user_head :
         * user_text :
         * user_grade : 6
         * user_fans : 0
         * user_fire : 0
         * user_cost : 500.00
         * comment : 111
         * group_job : 0
         * user_attestation : 1
         * status : 1
         */

        private String user_id;
        /**
         * Strings default to null, so any getter here returns null for a value never set, not an
         * empty string.
         */
        private String user_name;
        private String user_head;
        private String user_text;
        private String user_grade;
        private String user_fans;
        private String user_fire;
        private String user_cost;
        private String comment;
        private String group_job;
        /**
         * Held as int, unlike the String fields above, so an unset value reads as 0 and cannot be
         * told apart from a stored 0.
         */
        private int user_attestation;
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

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getGroup_job() {
            return group_job;
        }

        public void setGroup_job(String group_job) {
            this.group_job = group_job;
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

    /**
     * Has the same twelve fields with the same types as ManageBean; a change to one shape is not
     * carried to the other, so both must be edited to keep them matching.
     */
    public static class UserBean implements Serializable {
        /**
         * user_id : 143
         * user_name :
         * user_head :
         * user_text :
         * user_grade : 0
         * user_fans : 1
         * user_fire : 0
         * user_cost : 0.00
         * comment :
         * group_job : 1
         * user_attestation : 1
         * status : 1
         */

        private String user_id;
        private String user_name;
        private String user_head;
        private String user_text;
        private String user_grade;
        private String user_fans;
        private String user_fire;
        /**
         * As text, the sample values 0.00 and 500.00 keep their two decimal places; parsing to a
         * double and printing it back gives 0.0 and 500.0.
         */
        private String user_cost;
        private String comment;
        private String group_job;
        private int user_attestation;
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

        /**
         * Getter order here differs from ManageBean, with group_job before comment, but the fields
         * match one to one.
         */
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
}
