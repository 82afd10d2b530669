/*
 * Holds a request code for starting a screen and matching the result it returns.
 */
package com.dorveto.model.constants;

public class RequestCode {

    public static final int HOME_REQUEST_CODE = 200;

}
