/*
 * Holds four String credentials, all set by the one constructor and changeable afterwards through
 * setters. No no-argument constructor is declared, so creating an instance always needs all four
 * values.
 */
package com.dorveto.model.bean;

import java.io.Serializable;

public class TokenBean implements Serializable{

    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    /**
     * Stored as text; nothing here parses it or compares it with the clock.
     */
    private String Expiration;

    /**
     * Arguments go in the order key id, key secret, security token, expiration; swapping two still
     * compiles because all are Strings.
     */
    public TokenBean(String accessKeyId, String accessKeySecret, String securityToken, String expiration) {
        AccessKeyId = accessKeyId;
        AccessKeySecret = accessKeySecret;
        SecurityToken = securityToken;
        Expiration = expiration;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }
}
