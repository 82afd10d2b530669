/*
 * Token reply that ChatHelper checks for a non-empty token before it connects to RongCloud.
 */
package com.dorveto.model.bean;

import java.io.Serializable;

/**
 * 融云token
 */
public class RongTokenBean implements Serializable {
    private String token;

    public String getToken() {
        return token;
    }
}
