package com.alibaba.sdk.android.vod.upload.exception;

/*
 * Stand-in for the outside Aliyun VOD upload SDK: the unchecked error VODUploadClient throws for
 * a bad argument or queue state, with an error code beside the message.
 */
public class VODClientException extends RuntimeException {

	private final String code;

	public VODClientException(String code, String message) {
		super(message);
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
