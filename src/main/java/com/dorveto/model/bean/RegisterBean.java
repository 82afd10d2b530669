/*
 * Registration reply that carries only the new user's id.
 */
package com.dorveto.model.bean;

import java.io.Serializable;

/**
 * 注册返回
 */
public class RegisterBean implements Serializable {
    /*新用户id*/
    private String id;

    public String getId() {
        return id;
    }
}
