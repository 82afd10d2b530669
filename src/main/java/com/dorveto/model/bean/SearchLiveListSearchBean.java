/*
 * Holds one entry of seven String fields with plain get/set pairs; it is not Serializable and runs
 * no checks.
 */
package com.dorveto.model.bean;

public class SearchLiveListSearchBean {
    /**
     * live_id : 6
     * live_pic : s_img/google.png
     * live_state : 1
     * live_see : 0
     * user_name :
     * user_gread : 0
     * user_fire : 0
     */

    private String live_id;
    /**
     * The sample value is a relative path, and nothing here adds a base or checks it.
     */
    private String live_pic;
    private String live_state;
    /**
     * Counts such as this one and user_fire are text; compareTo orders "10" before "9", so parse
     * them before sorting.
     */
    private String live_see;
    private String user_name;
    /**
     * Spelled user_gread here but user_grade in SearchLiveListUserBean, so code that reads both
     * types must call the getter that matches each one.
     */
    private String user_gread;
    private String user_fire;

    public String getLive_id() {
        return live_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public String getLive_pic() {
        return live_pic;
    }

    public void setLive_pic(String live_pic) {
        this.live_pic = live_pic;
    }

    public String getLive_state() {
        return live_state;
    }

    public void setLive_state(String live_state) {
        this.live_state = live_state;
    }

    public String getLive_see() {
        return live_see;
    }

    public void setLive_see(String live_see) {
        this.live_see = live_see;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_gread() {
        return user_gread;
    }

    public void setUser_gread(String user_gread) {
        this.user_gread = user_gread;
    }

    public String getUser_fire() {
        return user_fire;
    }

    public void setUser_fire(String user_fire) {
        this.user_fire = user_fire;
    }
}
