/*
 * Declares no fields or methods, so instances carry only their type.
 */
package com.dorveto.model.bean;

public class UserRealNameBean {

}
