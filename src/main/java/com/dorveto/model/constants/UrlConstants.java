/*
 * Holds server request path constants.
 */
package com.dorveto.model.constants;

public class UrlConstants {
    /**
     * 开直播
     */
    public static final String kaizhibo = "/.......";
}
