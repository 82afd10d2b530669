/*
 * Login reply: BaseUserBean's user fields plus the IM sign-in signature.
 */
package com.dorveto.model.bean;

/**
 * 登录返回的用户信息
 */
public class LoginBean extends BaseUserBean {
    /*IM登录签名*/
    private String sig;

    public String getSig() {
        return sig;
    }
}
