/*
 * Serializable reply that holds only the SMS verification code.
 */
package com.dorveto.model.bean;

import java.io.Serializable;

/**
 * 短信验证码
 */
public class VcodeBean implements Serializable {
    /*验证码*/
    private String code;

    public String getCode() {
        return code;
    }
}
