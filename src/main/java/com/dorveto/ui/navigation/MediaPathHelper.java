/*
 * Turns a Uri returned by a picker into a local file path. getPathFromUri checks, in order, the
 * file scheme, document Uris by provider authority, then the plain content scheme. Each lookup
 * goes through queryData, which reads the _data column of the first matching row.
 */
package com.dorveto.ui.navigation;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 把相册 / 文件选择器返回的 Uri 换成本地文件路径
 */
public class MediaPathHelper {

	/**
	 * 支持 file://、content://（媒体库）以及文档选择器的外部存储、下载、媒体三类文档；取不到时返回 null
	 */
	public static String getPathFromUri(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		// Document Uris are tested before the content branch because they also use the content
		// scheme but need their document id decoded.
		if (DocumentsContract.isDocumentUri(context, uri)) {
			String docId = DocumentsContract.getDocumentId(uri);
			String authority = uri.getAuthority();
			if ("com.android.externalstorage.documents".equals(authority)) {
				// primary:DCIM/xxx.mp4
				String[] split = docId.split(":");
				// Example: "primary:DCIM/a.mp4" gives the external storage directory plus
				// "/DCIM/a.mp4"; ids on other volumes give null.
				if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
					return Environment.getExternalStorageDirectory() + "/" + split[1];
				}
				return null;
			}
			if ("com.android.providers.downloads.documents".equals(authority)) {
				// A "raw:" id holds a path after its four-character prefix. Any other id must
				// parse as a numeric row id, and a non-number gives null.
				if (docId.startsWith("raw:")) {
					return docId.substring(4);
				}
				Uri contentUri;
				try {
					contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
							Long.parseLong(docId));
				} catch (NumberFormatException e) {
					return null;
				}
				return queryData(context, contentUri, null, null);
			}
			if ("com.android.providers.media.documents".equals(authority)) {
				// image:123 / video:123 / audio:123
				String[] split = docId.split(":");
				Uri contentUri;
				// Example: "image:123" queries the images table for _ID 123; any type other than
				// image or video goes to the audio table.
				if ("image".equals(split[0])) {
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if ("video".equals(split[0])) {
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else {
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}
				return queryData(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[] { split[1] });
			}
			return null;
		}
		if ("content".equalsIgnoreCase(uri.getScheme())) {
			return queryData(context, uri, null, null);
		}
		return null;
	}

	/**
	 * 查询 _data 列
	 */
	private static String queryData(Context context, Uri uri, String selection, String[] selectionArgs) {
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, new String[] { MediaStore.MediaColumns.DATA },
					selection, selectionArgs, null);
			// Only the first row is read. A null cursor, no rows or any exception, including a
			// missing _data column, gives null, and finally closes the cursor on every path.
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}
}
