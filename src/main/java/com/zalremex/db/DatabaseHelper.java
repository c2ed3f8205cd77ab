/*
 * Wraps SQLiteOpenHelper with table-level query, insert, update, delete and clear calls built from
 * string arrays. It forwards schema creation and version changes to an optional DbCallback. Reads
 * and writes share one cached handle that readableDb and writableDb swap according to its
 * read-only flag, and each write can close everything afterwards through its isCloseDatabase flag.
 */
package com.zalremex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps one cached handle in `database` and the cursor from the latest query in `cursor`, so
 * close() can release both. The methods that open, use and close them hold the helper's lock, so
 * one thread's close() never lands inside another thread's write.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Null when built with the four-argument constructor, and the lifecycle methods then do
     * nothing.
     */
    private DbCallback callback;
    private SQLiteDatabase database;
    private Cursor cursor;

    public DatabaseHelper(Context context, String name, CursorFactory factory,
                          int version, DbCallback callback) {
        super(context, name, null, version);
        this.callback = callback;
    }

    public DatabaseHelper(Context context, String name, CursorFactory factory,
                          int version) {
        super(context, name, null, version);
    }

    /**
     * Stores the cursor in the field before returning it so close() can release it. A later query
     * overwrites the field, so close() reaches only the newest cursor.
     */
    public synchronized Cursor query(String table, String[] columns, String selection,
                         String[] selectionArgs, String groupBy, String having,
                         String orderBy, String limit) {
        cursor = readableDb().query(table, columns, selection, selectionArgs,
                groupBy, having, orderBy, limit);
        return cursor;
    }

    public synchronized SQLiteDatabase writableDb() {
        // Opens a writable handle when none is cached or the cached one is read-only, and
        // otherwise reuses it.
        if (database == null || database.isReadOnly()) {
            database = getWritableDatabase();
        }
        return database;
    }

    public synchronized void clearTable(boolean isCloseDatabase, String tableName) {
        // Deletes every row of the named table. With isCloseDatabase true, close() also releases
        // the latest cursor and the handle.
        writableDb().execSQL("delete from "+ tableName);
        if (isCloseDatabase) {
            close();
        }
    }

    public synchronized void delete(boolean isCloseDatabase, String tableName,
                        String whereClause, String[] whereArgs) {
        if (database == null || database.isReadOnly()) {
            database = getWritableDatabase();
        }
        // The handle is writable after the check above, so writableDb() below returns this same
        // one.
        if (database.isOpen()) {
            writableDb().delete(tableName, whereClause, whereArgs);
        }
        if (isCloseDatabase) {
            close();
        }
    }

    public synchronized boolean insert(boolean isCloseDatabase, String tableName,
                           String[] keys, String[] value) {
        boolean flag = false;
        // Keys and values pair by index. For example, keys {"name","age"} with values {"a","3"}
        // store name=a and age=3, while two keys and one value write nothing and return false.
        if (keys.length == value.length) {
            if (database == null || database.isReadOnly()) {
                database = getWritableDatabase();
            }
            if (database.isOpen()) {
                ContentValues initialValues = new ContentValues();
                for (int i = 0; i < keys.length; i++) {
                    initialValues.put(keys[i], value[i]);
                }
                writableDb().insert(tableName, null, initialValues);
                if (isCloseDatabase) {
                    close();
                }
                // True records only that the lengths matched and the handle was open when insert
                // was called.
                flag = true;
            }
        }
        return flag;
    }

    public synchronized boolean update(boolean isCloseDatabase, String tableName,
                           String[] keys, String[] value, String whereClause,
                           String[] whereArgs) {
        boolean flag = false;
        // Uses the same key/value pairing as insert; unequal lengths mean no update and false.
        if (keys.length == value.length) {
            if (database == null || database.isReadOnly()) {
                database = getWritableDatabase();
            }
            if (database.isOpen()) {
                ContentValues initialValues = new ContentValues();
                for (int i = 0; i < keys.length; i++) {
                    initialValues.put(keys[i], value[i]);
                }
                writableDb().update(tableName, initialValues, whereClause,
                        whereArgs);
                if (isCloseDatabase) {
                    close();
                }
                flag = true;
            }
        }
        return flag;
    }

    public synchronized SQLiteDatabase readableDb() {
        // Replaces the cached handle with getReadableDatabase() whenever it is null or writable,
        // and keeps it only when it is already read-only. A query that follows a write therefore
        // fetches the handle again.
        if (database == null || !database.isReadOnly()) {
            database = getReadableDatabase();
        }
        return database;
    }

    @Override
    public synchronized void close() {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        if (database != null && database.isOpen()) {
            database.close();
            // Nulling the field makes the next accessor open a new handle instead of reusing a
            // closed one.
            this.database = null;
        }
        // Lets SQLiteOpenHelper close its own cached database too.
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs when the database file is first created; without a callback, no tables are made.
        if (callback != null)
            callback.onCreate(db);
    }

    /**
     * SQLiteOpenHelper's default onDowngrade throws. Overriding it sends downgrades to the same
     * callback as upgrades, with oldVersion greater than newVersion.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (callback != null)
            callback.onVersionChange(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (callback != null)
            callback.onVersionChange(db, oldVersion, newVersion);
    }
}
