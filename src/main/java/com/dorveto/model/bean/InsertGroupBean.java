/*
 * Serializable reply to group creation that holds only the new group's id.
 */
package com.dorveto.model.bean;

import java.io.Serializable;

/**
 * 创建门派返回
 */
public class InsertGroupBean implements Serializable {
    /*新门派id*/
    private String group_id;

    public String getGroup_id() {
        return group_id;
    }
}
