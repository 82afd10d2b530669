/*
 * Holds a success code kept as the string "200" and an int result code.
 */
package com.dorveto.model.constants;

public class ResultCode {

    public final static String SUCCESS_CODE = "200";
    public final static int RESULT_CODE = 66;
}
