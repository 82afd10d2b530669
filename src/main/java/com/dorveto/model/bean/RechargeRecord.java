/*
 * Holds one record of two String fields, a time and a content text, both kept as given with no
 * parsing; it is Serializable with no explicit serialVersionUID, so changing its fields changes
 * the one Java derives.
 */
package com.dorveto.model.bean;

import java.io.Serializable;

public class RechargeRecord implements Serializable {
    /**
     * ex_time :
     * ex_content :
     */
    private String ex_time;
    private String ex_content;

    public String getEx_time() {
        return ex_time;
    }

    public void setEx_time(String ex_time) {
        this.ex_time = ex_time;
    }

    public String getEx_content() {
        return ex_content;
    }

    public void setEx_content(String ex_content) {
        this.ex_content = ex_content;
    }
}
