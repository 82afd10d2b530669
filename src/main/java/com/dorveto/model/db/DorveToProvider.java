/*
 * Exposes the urldata table to other components as a content provider. The static UriMatcher
 * recognises the table URI and the single-row URI (the path plus a numeric id); getType maps these
 * to MIME types. Insert, update, delete and query act on the table with the caller's values and
 * selection and do not consult the matcher. onCreate must run first, because it sets the resolver
 * and the helper that every data method uses. Writes that change rows send change notifications,
 * and query registers its cursor for those notifications on the URI it was given.
 */
package com.dorveto.model.db;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

public class DorveToProvider extends ContentProvider {
    private static final String TAG = "DorveToProvider";


    private ContentResolver mResolver;    // ContentResolver对象
    /**
     * Static, so it is shared by all instances and filled once when the class loads.
     */
    private static UriMatcher mMatcher;    // UriMatcher对象
    static {    // 静态初始化UriMatcher
        mMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        mMatcher.addURI(DorveToDbConfig.AUTHORITY, DorveToDbConfig.PATH_MULTIPLE, DorveToDbConfig.MULTIPLE_URLDATA);
        mMatcher.addURI(DorveToDbConfig.AUTHORITY, DorveToDbConfig.PATH_SINGLE, DorveToDbConfig.SINGLE_URLDATA);
    }


    private DorveToDbHelper dbHelper;
    @Override
    public String getType(Uri uri) {
        switch(mMatcher.match(uri)) {
            case DorveToDbConfig.MULTIPLE_URLDATA:
                return DorveToDbConfig.CONTENT_TYPE_DIR;

            case DorveToDbConfig.SINGLE_URLDATA:
                return DorveToDbConfig.CONTENT_TYPE_ITEM;

            default:
                throw new IllegalArgumentException("不支持的URI：" + uri);
        }
    }


    @Override
    public boolean onCreate() {

        Context context = getContext();
        // getContext() is null only before the provider is attached; in that case mResolver and
        // dbHelper stay null.
        if (context != null) {
            mResolver = context.getContentResolver();
            dbHelper = DorveToDbHelper.getInstance(context);
        }

        // Returns true whether or not the fields were set.
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The first call to getWritableDatabase opens or creates the file, and that is when the
        // helper's onCreate or onUpgrade runs.
        SQLiteDatabase db = dbHelper.getWritableDatabase();        // 获得可写数据库

        // SQLiteDatabase.insert returns -1 on failure, so the check below treats only a positive
        // row id as success.
        long rowId = db.insert(DorveToDbConfig.TABLE_NAME_01, null, values);    // 添加一条记录
        Uri newUri = null;
        if(rowId > 0) {    // 添加记录成功
            // 将返回的记录ID添加到uri的路径后面
            newUri = ContentUris.withAppendedId(uri, rowId);
            // 通知给定URI对应的内容发生变化
            mResolver.notifyChange(newUri, null);
        }

        // A null return tells the caller that no row was stored, and no notification was sent.
        return newUri;
    }


    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        // A null selection updates every row in the table.
        SQLiteDatabase db = dbHelper.getWritableDatabase();            // 获得可写数据库
        // 更新数据
        int count = db.update(DorveToDbConfig.TABLE_NAME_01, values, selection, selectionArgs);
        // 如果更新的记录数大于0，则通知指定URI的内容产生变化
        if(count > 0) {
            // Notifies the URI the caller passed, not one URI per changed row.
            mResolver.notifyChange(uri, null);
        }

        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();            // 获得可写数据库
        int count = 0;

        // A null selection deletes every row, and the returned count says how many were removed.
        count = db.delete(DorveToDbConfig.TABLE_NAME_01, selection, selectionArgs);

        if(count > 0) {
            mResolver.notifyChange(uri, null);         // 通知该Uri对应的内容发生的变化
        }

        return count;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // The grouping and having arguments are passed as null below, so this query does no
        // grouping.
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.query(
                DorveToDbConfig.TABLE_NAME_01, projection, selection, selectionArgs, null, null,
                //判断排序是否存在,存在 选择的排序。否则使用默认排序
                TextUtils.isEmpty(sortOrder) ? DorveToDbConfig.DEFAULT_SORT_ORDER : sortOrder);

        //设置URI数据变更通知
        cursor.setNotificationUri(mResolver, uri);

        // The caller owns the returned cursor and must close it. Change notifications on the URI
        // passed in reach observers of this cursor.
        return cursor; // 返回游标对象
    }
}
