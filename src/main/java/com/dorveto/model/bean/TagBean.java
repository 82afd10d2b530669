/*
 * Serializable tag pair: an id and the text shown for it.
 */
package com.dorveto.model.bean;

import java.io.Serializable;

/**
 * 标签
 */
public class TagBean implements Serializable {
    private String tag_id;
    /*标签名*/
    private String tag_value;

    public String getTag_id() {
        return tag_id;
    }

    public String getTag_value() {
        return tag_value;
    }
}
