package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

/*
 * Stand-in for the outside Aliyun VOD upload SDK: the listener VODUploadClient reports each
 * queued file's result, progress and token expiry to. Only the members the code calls.
 */
public interface VODUploadCallback {

	void onUploadSucceed(UploadFileInfo info);

	void onUploadFailed(UploadFileInfo info, String code, String message);

	void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize);

	void onUploadTokenExpired();
}
