/*
 * Serializable reply that holds the phone number bound to the account.
 */
package com.dorveto.model.bean;

import java.io.Serializable;

/**
 * 武林绑定手机
 */
public class InsertWLMobileBean implements Serializable {
    /*手机号*/
    private String phone;

    public String getPhone() {
        return phone;
    }
}
