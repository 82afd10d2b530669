/*
 * Uploads one local file to an object storage bucket as a multipart upload, run on a thread by its
 * owner. run sets up the credential provider (plain key pair or federation token), starts a
 * multipart upload or reuses its id, and skips the bytes already sent. It then sends the file part
 * by part, recording each part's ETag, and completes the upload. uploadId, uploadedPart,
 * currentSize and lastUploadedBlockIndex stay in fields, so a later run (after updateToken, or a
 * retry from handleException) resumes where the last one stopped. cancel sets a flag that run
 * checks before the upload starts, after it starts, and after each part. Every outcome goes to
 * listener.
 */
package com.alibaba.sdk.android.vod.upload.internal;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.model.AbortMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.PartETag;
import com.alibaba.sdk.android.oss.model.UploadPartRequest;
import com.alibaba.sdk.android.oss.model.UploadPartResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class OSSUpload implements Runnable {

	/**
	 * Codes passed to onUploadFailed; VODUploadClient compares against CANCEL to tell a cancel
	 * apart from a failure.
	 */
	public final static String CANCEL = "UserCancel"; // 上传取消
	public final static String IO_EXCEPTION = "IOError"; // 文件读写错误
	public final static String FILE_NOT_EXIST = "FileNotExist"; // 文件不存在
	public final static String CLIENT_EXCEPTION = "ClientException"; // OSS上传客户端错误
	public final static String OSS_EXCEPTION = "OSSException"; // OSS上传服务端错误

	String accessKeyId;
	String accessKeySecret;
	String secrityToken;
	String expireTime;
	private String uploadFilePath;
	private String endpoint;
	private String objectKey;
	private String bucketName;
	private OSSCredentialProvider provider;

	private OSS oss;
	private String uploadId;
	/**
	 * Part numbers and ETags in upload order, handed to the complete request and kept across runs.
	 */
	List<PartETag> uploadedPart = new ArrayList<PartETag>();

	/**
	 * Part sizes: 256 KiB and 512 KiB.
	 */
	private final static int SMALL_BLOCK_SIZE = 1024 * 256;
	private final static int LARGE_BLOCK_SIZE = 1024 * 512;

	/**
	 * Parts are numbered from 1, so the next part number is this value plus one.
	 */
	private int lastUploadedBlockIndex;
	/**
	 * Bytes confirmed uploaded; it is the skip offset on a resumed run and the base for progress
	 * reports.
	 */
	long currentSize;
	private int currentRetryCount;
	/**
	 * The counter is never reset, so each task allows two retries in total across all IO and
	 * client errors.
	 */
	private static final int MAX_RETRY_COUNT = 2;

	/**
	 * Atomic because cancel is called from the client's thread while run reads the flag on the
	 * upload thread.
	 */
	private AtomicBoolean cancelled = new AtomicBoolean(false);

	OSSUploadCallback listener;

	public OSSUpload(Context context, String accessKeyId, String accessKeySecret, String secrityToken, String expireTime, String uploadFilePath, String endpoint, String bucketName, String objectKey,
			OSSUploadCallback listener) {
		this.accessKeyId = accessKeyId;
		this.accessKeySecret = accessKeySecret;
		this.secrityToken = secrityToken;
		this.expireTime = expireTime;
		this.uploadFilePath = uploadFilePath;
		this.endpoint = endpoint;
		this.objectKey = objectKey;
		this.bucketName = bucketName;
		this.listener = listener;
		ClientConfiguration conf = new ClientConfiguration();
		// The client does no retries of its own; handleException decides whether to retry.
		conf.setMaxErrorRetry(0);
		// Placeholder provider; run installs the real one before the first request.
		oss = new OSSClient(context, endpoint, new OSSFederationCredentialProvider() {

			@Override
			public OSSFederationToken getFederationToken() {
				return null;
			}
		}, conf);
		uploadedPart.clear();
	}

	@Override
	public void run() {
		OSSLog.logDebug("[OSSUpload] - run");
		// 处理取消
		if (cancelled.get()) {
			listener.onUploadFailed(CANCEL, "This task is cancelled!");
			abortUpload();
			return;
		}

		// 初始化provider
		if (provider == null) {
			if (secrityToken == null) {
				provider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
				oss.updateCredentialProvider(provider);
			} else {
				provider = new OSSFederationCredentialProvider() {
					@Override
					public OSSFederationToken getFederationToken() {
						// Reads the fields at each call, so it reflects whatever values they hold
						// when the client asks.
						return new OSSFederationToken(accessKeyId, accessKeySecret, secrityToken, expireTime);
					}
				};
				oss.updateCredentialProvider(provider);
			}
		}

		OSSLog.logDebug("[OSSUpload] - init");
		InitiateMultipartUploadRequest init = new InitiateMultipartUploadRequest(bucketName, objectKey);
		final File file = new File(uploadFilePath);
		// 初始化MultipartUpload
		if (uploadId == null) {
			try {
				uploadId = oss.initMultipartUpload(init).getUploadId();
			} catch (Exception e) {
				handleException(e);
				return;
			}
		}

		// 处理取消
		if (cancelled.get()) {
			listener.onUploadFailed(CANCEL, "This task is cancelled!");
			abortUpload();
			return;
		}

		InputStream input = null;
		try {
			// 开始分块上传
			final long length = file.length();
			// 根据文件大小设置分块数据
			int partSize = length < 1024 * 1024 * 128 ? SMALL_BLOCK_SIZE : LARGE_BLOCK_SIZE;
			input = new FileInputStream(file);
			// 跳过断点进度
			for (long skipped = currentSize; skipped > 0;) {
				long skip = input.skip(skipped);
				if (skip == -1) {
					listener.onUploadFailed(FILE_NOT_EXIST, file + ": unexpected EOF!");
					return;
				}
				skipped -= skip;
			}
			do {
				// This check runs before any part is sent, so an empty file goes straight to
				// completion with no parts.
				if (currentSize >= length) {
					// 结束上传
					CompleteMultipartUploadRequest complete = new CompleteMultipartUploadRequest(bucketName, objectKey, uploadId, uploadedPart);
					oss.completeMultipartUpload(complete);
					listener.onUploadSucceed();
					return;
				}
				UploadPartRequest part = new UploadPartRequest(bucketName, objectKey, uploadId, lastUploadedBlockIndex + 1);
				// 根据剩余文件大小设置当前分块大小
				int blockSize = (int) Math.min(partSize, length - currentSize);
				part.setPartContent(IOUtils.readStreamAsBytesArray(input, blockSize));
				// 设置上传进度回调
				part.setProgressCallback(new OSSProgressCallback<UploadPartRequest>() {
					@Override
					public void onProgress(UploadPartRequest request, long currentSize2, long totalSize) {
						// Adds the bytes of earlier parts to this part's progress, giving a
						// position within the whole file.
						listener.onUploadProgress(currentSize + currentSize2, length);
					}
				});
				// 上传分块
				UploadPartResult presult = oss.uploadPart(part);
				// These three fields change only after a part is accepted, so an exception leaves
				// them at the last confirmed part and a retry resends the failed one.
				uploadedPart.add(new PartETag(lastUploadedBlockIndex + 1, presult.getETag()));
				currentSize += blockSize;
				lastUploadedBlockIndex++;
			} while (!cancelled.get());
			listener.onUploadFailed(CANCEL, "This task is cancelled!");
			abortUpload();
		} catch (Exception e) {
			// Closed before handleException, which may call run again and open a new stream; the
			// finally block closes this one again.
			IOUtils.safeClose(input);
			OSSLog.logError("encounter exception: " + e.toString());
			handleException(e);
		} finally {
			IOUtils.safeClose(input);
		}
	}

	// 取消分块上传任务
	private void abortUpload() {
		// Aborts only if the upload was started; any error from the abort is ignored.
		if (uploadId != null) {
			try {
				AbortMultipartUploadRequest abort = new AbortMultipartUploadRequest(bucketName, objectKey, uploadId);
				oss.abortMultipartUpload(abort);
			} catch (Exception e) {
				return;
			}
		}
	}

	// 取消上传
	public void cancel() {
		cancelled.set(true);
	}

	// 处理异常
	public void handleException(Exception e) {
		if (OSSLog.isEnableLog()) {
			e.printStackTrace();
		}
		if (e instanceof FileNotFoundException) {
			listener.onUploadFailed(FILE_NOT_EXIST, "The upload file doesn't exist!");
		} else if (e instanceof IOException) {
			// Retries by calling run again on the same thread, which resumes from the saved
			// fields; once two retries are used up, the error is reported.
			if (currentRetryCount >= MAX_RETRY_COUNT) {
				listener.onUploadFailed(IO_EXCEPTION, e.toString());
			} else {
				currentRetryCount++;
				run();
			}
		} else if (e instanceof ClientException) {
			if (currentRetryCount >= MAX_RETRY_COUNT) {
				listener.onUploadFailed(CLIENT_EXCEPTION, e.toString());
			} else {
				currentRetryCount++;
				run();
			}
		} else if (e instanceof ServiceException) {
			ServiceException oe = (ServiceException) e;
			// A 403 with InvalidAccessKeyId counts as an expired token rather than a failure, and
			// the task keeps its state so the client can resume it after updateToken.
			if (oe.getErrorCode() != null && oe.getStatusCode() == 403 && "InvalidAccessKeyId".equalsIgnoreCase(oe.getErrorCode())) {
				listener.onUploadTokenExpired();
			} else {
				listener.onUploadFailed(oe.getErrorCode(), oe.getMessage());
			}
		}
	}

	// 更新上传token
	public void updateToken(String accessKeyId, String accessKeySecret, String secrityToken, String expireTime) {
		this.accessKeyId = accessKeyId;
		this.accessKeySecret = accessKeySecret;
		this.secrityToken = secrityToken;
		this.expireTime = expireTime;
		// Clearing provider makes the next run build a provider from the new values.
		provider = null;
	}
}
