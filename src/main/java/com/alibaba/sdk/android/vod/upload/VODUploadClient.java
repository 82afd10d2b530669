/*
 * Queues local files for multipart upload to object storage and uploads them one at a time, each
 * on a new thread running an OSSUpload task that reports back through the OSSUploadCallback
 * methods here. Callers call init first to store credentials and the user callback, then addFile
 * for each file, then startUpload. Each entry's state string moves from "init" to "uploading",
 * then to "success", "failed" or "cancel". startUpload picks the first "init" entry, and a success
 * or a cancel while running calls nextUpload to continue. isRunning keeps a second task from
 * starting, and isExpire, set when the task reports an expired token, must be true before
 * resumeUpload restarts the same task with new credentials.
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.alibaba.sdk.android.vod.upload.exception.VODClientException;
import com.alibaba.sdk.android.vod.upload.internal.OSSUpload;
import com.alibaba.sdk.android.vod.upload.internal.OSSUploadCallback;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VODUploadClient implements OSSUploadCallback {

	private Context context;
	/**
	 * This class never removes entries; deleteFile only marks them "cancel". listFile hands out
	 * this same list, so a caller's edits change the queue.
	 */
	private List<UploadFileInfo> fileList;
	/**
	 * Task for the current entry, replaced by each startUpload that finds work and reused by
	 * resumeUpload and the cancel calls.
	 */
	private OSSUpload upload;
	/**
	 * Entry that every upload callback reports on and whose state the callbacks change.
	 */
	private UploadFileInfo curFileInfo;
	private String accessKeyId;
	private String accessKeySecret;
	/**
	 * Null after the three-argument init, which makes OSSUpload use plain key-pair credentials
	 * instead of a federation token.
	 */
	private String secrityToken;
	private String expireTime;
	/**
	 * True from the moment startUpload launches a task until the task fails, the queue ends, or
	 * stopUpload runs; a token expiry leaves it true.
	 */
	private boolean isRunning;
	private boolean isExpire;
	private VODUploadCallback callback;

	public VODUploadClient(Context context) {
		super();
		this.context = context;
		// Synchronized because the callbacks run on the upload thread while the caller may add or
		// delete files.
		this.fileList = Collections.synchronizedList(new ArrayList<UploadFileInfo>());
		setIsRunning(false);
		setIsExpire(false);
	}

	/**
	 * 初始化上传
	 * @param accessKeyId
	 * @param accessKeySecret
	 * @param callback
	 * @return
	 */
	public boolean init(String accessKeyId, String accessKeySecret, VODUploadCallback callback) {

		if (StringUtil.isNull(accessKeyId)) {
			throw new VODClientException("MissingArgument", "The specified parameter \"accessKeyId\" cannot be null");
		}
		if (StringUtil.isNull(accessKeySecret)) {
			throw new VODClientException("MissingArgument", "The specified parameter \"accessKeySecret\" cannot be null");
		}
		if (callback == null) {
			throw new VODClientException("MissingArgument", "The specified parameter \"callback\" cannot be null");
		}

		// Stored for the next startUpload; a task already running keeps the values it was built
		// with.
		this.accessKeyId = accessKeyId;
		this.accessKeySecret = accessKeySecret;
		// Clearing these makes the next task use plain key-pair credentials, since OSSUpload
		// checks secrityToken for null.
		this.secrityToken = null;
		this.expireTime = null;
		this.callback = callback;
		return true;
	}

	/**
	 * 初始化上传
	 * @param accessKeyId
	 * @param accessKeySecret
	 * @param secrityToken
	 * @param expireTime
	 * @param callback
	 * @return
	 */
	public boolean init(String accessKeyId, String accessKeySecret, String secrityToken, String expireTime, VODUploadCallback callback) {

		if (StringUtil.isNull(accessKeyId)) {
			throw new VODClientException("MissingArgument", "The specified parameter \"accessKeyId\" cannot be null");
		}
		if (StringUtil.isNull(accessKeySecret)) {
			throw new VODClientException("MissingArgument", "The specified parameter \"accessKeySecret\" cannot be null");
		}
		// Token and expiry must be given together or both left absent. For example, a token with a
		// null expiry throws, while both null behaves like the three-argument init.
		if ((StringUtil.isNull(secrityToken) && !StringUtil.isNull(expireTime))
				|| (!StringUtil.isNull(secrityToken) && StringUtil.isNull(expireTime))) {
			throw new VODClientException("MissingArgument", "The specified parameter \"secrityToken\" and \"expireTime\" cannot be null");
		}
		if (callback == null) {
			throw new VODClientException("MissingArgument", "The specified parameter \"callback\" cannot be null");
		}

		this.accessKeyId = accessKeyId;
		this.accessKeySecret = accessKeySecret;
		this.secrityToken = secrityToken;
		this.expireTime = expireTime;
		this.callback = callback;
		return true;
	}

	/**
	 * 加入上传列表
	 * @param localFilePath
	 * @param endpoint
	 * @param bucket
	 * @param object
	 * @return
	 */
	public synchronized boolean addFile(String localFilePath, String endpoint, String bucket, String object) {

		if (StringUtil.isNull(localFilePath)) {
			throw new VODClientException("MissingArgument", "The specified parameter \"localFilePath\" cannot be null");
		}
		if (StringUtil.isNull(endpoint)) {
			throw new VODClientException("MissingArgument", "The specified parameter \"endpoint\" cannot be null");
		}
		if (StringUtil.isNull(bucket)) {
			throw new VODClientException("MissingArgument", "The specified parameter \"bucket\" cannot be null");
		}
		if (StringUtil.isNull(object)) {
			throw new VODClientException("MissingArgument", "The specified parameter \"object\" cannot be null");
		}
		// Matches on path against entries in any state, so a path that was deleted or already
		// uploaded cannot be added again.
		for (int i = 0; i < fileList.size(); i++) {
			if (fileList.get(i).getFilePath().equals(localFilePath)) {
				throw new VODClientException("FileAlreadyExist", "The file is already exist!");
			}
		}
		UploadFileInfo fileInfo = new UploadFileInfo();
		fileInfo.setFilePath(localFilePath);
		fileInfo.setEndpoint(endpoint);
		fileInfo.setBucket(bucket);
		fileInfo.setObject(object);
		// "init" is the only state that startUpload picks up.
		fileInfo.setState("init");
		fileList.add(fileInfo);
		return true;
	}

	/**
	 * 从上传列表中删除该文件
	 * @param localFilePath
	 */
	public synchronized void deleteFile(String localFilePath) {

		if (StringUtil.isNull(localFilePath)) {
			throw new VODClientException("MissingArgument", "The specified parameter \"localFilePath\" cannot be null");
		}

		for (int i = 0; i < fileList.size(); i++) {
			if (fileList.get(i).getFilePath().equals(localFilePath)) {
				// Deleting the same path twice throws, because the first delete left it in
				// "cancel".
				if (fileList.get(i).getState().equals("cancel")) {
					throw new VODClientException("FileAlreadyDelete", "The file \"" + localFilePath + "\" is already delete!");
				} else if (fileList.get(i).getState().equals("uploading")) {
					// cancel only sets a flag; the task notices it later and reports CANCEL
					// through onUploadFailed. The state change below keeps startUpload from
					// choosing this entry again.
					if (upload != null) {
						upload.cancel();
					}
				}
				// Entries in "success" or "failed" are also moved to "cancel" here.
				fileList.get(i).setState("cancel");
				return;
			}
		}
		throw new VODClientException("FileNotExist", "The file \"" + localFilePath + "\" is not exist!");
	}

	/**
	 * 获取待上传文件列表
	 * @return
	 */
	public List<UploadFileInfo> listFile() {
		return fileList;
	}

	/**
	 * 当列表中无正在上传任务时，开始上传
	 */
	public synchronized void startUpload() {

		// Only one task runs at a time; a call during an upload does nothing.
		if (isRunning()) {
			return;
		}
		UploadFileInfo nextFileInfo = null;
		// Takes the first "init" entry in list order. If none exists, the call returns without
		// changing isRunning.
		for (int i = 0; i < fileList.size(); i++) {
			if (fileList.get(i).getState().equals("init")) {
				nextFileInfo = fileList.get(i);
				break;
			}
		}
		if (nextFileInfo == null) {
			return;
		}
		curFileInfo = nextFileInfo;
		upload = new OSSUpload(context, accessKeyId, accessKeySecret, secrityToken, expireTime, curFileInfo.getFilePath(), curFileInfo.getEndpoint(),
				curFileInfo.getBucket(), curFileInfo.getObject(), this);
		curFileInfo.setState("uploading");
		// The task and all its callbacks run on this new thread, not the caller's.
		new Thread(upload).start();
		setIsRunning(true);
	}

	/**
	 * 开始下一个任务
	 * @return
	 */
	private boolean nextUpload() {

		// isRunning is cleared first so that startUpload below can proceed.
		setIsRunning(false);
		// The queue stops when the finished entry is the last one in the list. With entries A, B,
		// C, finishing C returns false, while finishing A calls startUpload, which takes B only if
		// B is still "init".
		if (curFileInfo.getFilePath().equals(fileList.get(fileList.size() - 1).getFilePath())) {
			return false;
		}

		startUpload();
		return true;
	}

	/**
	 * 停止上传
	 */
	public synchronized void stopUpload() {

		// The running task stops only at its next cancel check. Its entry stays "uploading", so a
		// later startUpload moves on to the next "init" entry.
		if (upload != null) {
			upload.cancel();
		}
		setIsRunning(false);
	}

	/**
	 * 断点续传
	 * @param accessKeyId
	 * @param accessKeySecret
	 * @param secrityToken
	 * @param expireTime
	 */
	public void resumeUpload(String accessKeyId, String accessKeySecret, String secrityToken, String expireTime) {

		// After a token expiry isRunning is still true, so this passes. A queue that is idle or
		// stopped is left alone.
		if (!isRunning()) {
			return;
		}
		if (!isExpire()) {
			throw new VODClientException("UploadNotExpire", "upload is not expire!");
		}
		// 更新token
		this.accessKeyId = accessKeyId;
		this.accessKeySecret = accessKeySecret;
		this.secrityToken = secrityToken;
		this.expireTime = expireTime;
		// updateToken clears the task's provider so its next run builds one from these values.
		upload.updateToken(accessKeyId, accessKeySecret, secrityToken, expireTime);
		// 继续上传
		new Thread(upload).start();
		setIsExpire(false);

	}

	@Override
	public void onUploadSucceed() {
		// The user callback runs while the entry still reads "uploading".
		callback.onUploadSucceed(curFileInfo);
		curFileInfo.setState("success");
		nextUpload();
	}

	@Override
	public void onUploadFailed(String code, String message) {
		callback.onUploadFailed(curFileInfo, code, message);
		// Deleting the uploading entry leaves isRunning true, so the queue moves on to the next
		// file.
		if (code.equals(OSSUpload.CANCEL)) {
			// After stopUpload isRunning is false, so the queue stays stopped.
			if (isRunning()) {
				nextUpload();
			}
		} else {
			// Any other failure stops the queue; the next startUpload skips this entry and takes
			// the next "init" one.
			curFileInfo.setState("failed");
			setIsRunning(false);
		}
	}

	@Override
	public void onUploadProgress(long currentSize, long totalSize) {
		callback.onUploadProgress(curFileInfo, currentSize, totalSize);
	}

	@Override
	public void onUploadTokenExpired() {
		callback.onUploadTokenExpired();
		// Only isExpire changes here; isRunning stays true so that resumeUpload is accepted.
		setIsExpire(true);
	}

	public boolean isRunning() {
		return isRunning;
	}

	private void setIsRunning(boolean isRunning) {
		this.isRunning = isRunning;
	}

	public boolean isExpire() {
		return isExpire;
	}

	private void setIsExpire(boolean isExpire) {
		this.isExpire = isExpire;
	}
}
