/*
 * Names the columns of the urldata table that DorveToDbConfig builds. "_id" is the row-id column
 * name that Android cursor adapters expect.
 */
package com.dorveto.model.db;

public class DorveToTableColumn {

    //Columns
    public static final String id = "_id";
    public static final String url = "_url";
    public static final String urldata = "_urldata";
    public static final String date = "_date";
}
