package com.dorveto.model.db;

import android.net.Uri;

public class DorveToDbConfig {

    //数据库名称
    public static final String DB_NAME = "dorveto.db";
    /**
     * Raising this makes DorveToDbHelper.onUpgrade drop and recreate urldata, so every stored row is
     * lost. TABLE_NAME_01 is a compile-time constant, so CREATE_TABLE_01 still gets "urldata" even
     * though it is declared first.
     */
    public static final int    DB_VERSION = 1;

    /**
     * Names the _id column, so it must stay in step with DorveToTableColumn.id.
     */
    public static final String DEFAULT_SORT_ORDER = "_id asc";    // 默认的排序规则

    //SQL语句
    public static final String CREATE_TABLE_01 =
            "create table " + DorveToDbConfig.TABLE_NAME_01 + " ("
                    + DorveToTableColumn.id + " integer primary key autoincrement, "
                    + DorveToTableColumn.url + " text not null, "
                    + DorveToTableColumn.urldata + " text not null, "
                    + DorveToTableColumn.date + " text not null);";

    //表名称
    public static final String TABLE_NAME_01 = "urldata";

    //UriMatcher
    public static final String AUTHORITY = "com.dorveto.provider.urldata";
    public static final Uri CONTENT_URL =
            Uri.parse("content://" + DorveToDbConfig.AUTHORITY + "/" + DorveToDbConfig.TABLE_NAME_01);
    /**
     * Match codes returned by UriMatcher in DorveToProvider. They must differ from each other and
     * from UriMatcher.NO_MATCH (-1).
     */
    public static final int MULTIPLE_URLDATA = 1;
    public static final int SINGLE_URLDATA = 2;
    public static final String PATH_MULTIPLE = "urldata";
    /**
     * # matches one numeric segment, e.g. urldata/5.
     */
    public static final String PATH_SINGLE = "urldata/#";

    //MIME类型
    public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vdn.com.dorveto.urldata";
    public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vdn.com.dorveto.urldata";
}
