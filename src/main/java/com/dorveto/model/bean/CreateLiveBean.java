/*
 * Declares no fields or methods and does not implement Serializable, so instances carry no data.
 */
package com.dorveto.model.bean;

public class CreateLiveBean {
}
