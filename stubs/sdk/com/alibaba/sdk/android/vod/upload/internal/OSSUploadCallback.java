package com.alibaba.sdk.android.vod.upload.internal;

/*
 * Stand-in for the outside Aliyun VOD upload SDK: how one OSSUpload task reports to its
 * VODUploadClient.
 */
public interface OSSUploadCallback {

	void onUploadSucceed();

	void onUploadFailed(String code, String message);

	void onUploadProgress(long currentSize, long totalSize);

	void onUploadTokenExpired();
}
