/*
 * Gives the app one shared SQLiteOpenHelper for the urldata database. It creates the table from
 * DorveToDbConfig on first open. On any version change it drops that table and recreates it, so
 * stored rows are not carried over. DorveToProvider gets its connection through getInstance.
 */
package com.dorveto.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import quavilio.six.util.Logger;

/**
 * Opens dorveto.db, which holds the single urldata table.
 */
public class DorveToDbHelper extends SQLiteOpenHelper {
    private static DorveToDbHelper dbHelper;
    /**
     * Synchronized so that two threads cannot each build a helper. Only the Context from the first
     * call is used; later arguments are ignored.
     */
    public static synchronized DorveToDbHelper getInstance(Context c){
        if (dbHelper == null){
            dbHelper = new DorveToDbHelper(c);
        }

        return dbHelper;
    }

    private DorveToDbHelper(Context context) {
        super(context, DorveToDbConfig.DB_NAME, null, DorveToDbConfig.DB_VERSION);
    }
    /**
     * 构造函数
     */
    public DorveToDbHelper(Context context, String name, int version) {
        // Bypasses the shared instance, so a helper made here manages its own database connection,
        // apart from the one getInstance returns.
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //创建表
        db.execSQL(DorveToDbConfig.CREATE_TABLE_01);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS keeps the upgrade from throwing when the table was never created.
        db.execSQL("DROP TABLE IF EXISTS "+DorveToDbConfig.TABLE_NAME_01);
        this.onCreate(db);
        Logger.error("DataBase============================update");

    }
}
