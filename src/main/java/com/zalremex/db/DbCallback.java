/*
 * Lets DatabaseHelper's owner build the schema on creation and handle both upgrades and downgrades
 * in one method.
 */
package com.zalremex.db;

import android.database.sqlite.SQLiteDatabase;

public interface DbCallback {
    /**
     * 创建数据库时调用
     */
    void onCreate(SQLiteDatabase db);

    /***
     * 数据库版本升级或降级时调用
     */
    void onVersionChange(SQLiteDatabase db, int oldVersion, int newVersion);
}
