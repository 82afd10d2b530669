/*
 * Wraps a status code, a message and a generic payload; isSuccess and isFailed each test one exact
 * code, so any status other than 0 or 1 makes both return false.
 */
package com.dorveto.model.bean;

import android.text.TextUtils;

public class Repo<T> {
	//状态码
	public int status;
	//描述
	public String message;
	//数据
	public T data;


	public boolean isSuccess() {
		return status == 0;
	}

	public boolean isFailed() {
		return status == 1;
	}

	/**
	 * Null and empty messages both come back as "", so the result is never null.
	 */
	public String showMessage(){
		return TextUtils.isEmpty(message)?"":message;
	}
	@Override
	public String toString() {
		return "Repo{" +
				"status=" + status +
				", message='" + message + '\'' +
				", data=" + data +
				'}';
	}
}
