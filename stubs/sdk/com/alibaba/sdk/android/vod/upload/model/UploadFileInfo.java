package com.alibaba.sdk.android.vod.upload.model;

/*
 * Stand-in for the outside Aliyun VOD upload SDK: one queued file (local path, OSS endpoint,
 * bucket, object key) and its state ("init", "uploading", "success", "failed", "cancel").
 */
public class UploadFileInfo {

	private String filePath;
	private String endpoint;
	private String bucket;
	private String object;
	private String state;

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getEndpoint() {
		return endpoint;
	}

	public void setEndpoint(String endpoint) {
		this.endpoint = endpoint;
	}

	public String getBucket() {
		return bucket;
	}

	public void setBucket(String bucket) {
		this.bucket = bucket;
	}

	public String getObject() {
		return object;
	}

	public void setObject(String object) {
		this.object = object;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
