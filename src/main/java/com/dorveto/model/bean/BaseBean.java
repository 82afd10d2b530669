/*
 * Declares no fields or methods, so instances hold no state and behave as a plain Object.
 */
package com.dorveto.model.bean;

public class BaseBean {
}
