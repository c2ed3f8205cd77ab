/*
 * Creates the app's SQLite tables and rebuilds them when the schema version changes. Each TABLES
 * entry is a table name, one space, then its column list, and both methods depend on that shape.
 * onCreate prefixes the entry with CREATE TABLE IF NOT EXISTS, and onVersionChange cuts the name
 * off at the first space to drop the table.
 */
package com.zalremex.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * The app's tables, with the columns that LocalDataDao reads and writes. A version change drops
 * and recreates them.
 */
public class DbSchema implements DbCallback {
    /**
     * Creation skips tables that already exist, so a column change reaches installed apps only if
     * this number changes, and that change deletes every stored row.
     */
    public static final int VERSION = 1;
    private static final String[] TABLES = {
            "user_table (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, user_name TEXT, user_portrait TEXT,"
                    + " user_phone TEXT, user_sex TEXT, user_email TEXT, equipment TEXT, car_number TEXT, longitude REAL,"
                    + " latitude REAL, locationprovince TEXT, locationcity TEXT, lastlogintime TEXT, user_birth TEXT,"
                    + " user_age TEXT, user_constellation TEXT, user_signature TEXT, user_account TEXT, user_pas TEXT,"
                    + " user_driving_years TEXT, user_car_brand TEXT, user_car_type TEXT, user_car_frame_num TEXT,"
                    + " user_car_engine_num TEXT, user_shangche_order_ids TEXT)",
            "table_user_sos (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, sos_name TEXT, sos_phone TEXT,"
                    + " sos_type TEXT, sos_enter TEXT, sos_img TEXT)",
            "table_msg_prompt (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_user_id TEXT, type TEXT, content TEXT,"
                    + " img_url TEXT, details_url TEXT, msg_title TEXT, msg_time TEXT, msg_server_id TEXT,"
                    + " msg_state INTEGER, msg_content_type TEXT)",
            "table_user_record (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, super_speed INTEGER,"
                    + " super_add_speed INTEGER, super_subtract_speed INTEGER, super_stop INTEGER)",
            "gps_table (id INTEGER PRIMARY KEY AUTOINCREMENT, gps_longitude REAL, gps_latitude REAL, gps_direct REAL,"
                    + " gps_speed REAL, gps_time INTEGER, gps_altitude REAL, gps_collect_time INTEGER,"
                    + " gps_declination REAL, gps_model TEXT, gps_locaion INTEGER, gps_data_type INTEGER,"
                    + " gps_on_line INTEGER)",
            "sc_orders_table (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, order_id TEXT, addordertime TEXT)",
            "install_orders_table (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, install_order_id TEXT,"
                    + " is_buy TEXT, addordertime TEXT)" };

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets this run without error on a database that already has some of the
        // tables.
        for (String table : TABLES) db.execSQL("CREATE TABLE IF NOT EXISTS " + table);
    }

    @Override
    public void onVersionChange(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Example: "gps_table (id INTEGER ..." yields gps_table. An entry without a space would
        // make indexOf return -1, and substring would throw.
        for (String table : TABLES) db.execSQL("DROP TABLE IF EXISTS " + table.substring(0, table.indexOf(' ')));
        // Recreates the tables empty; no rows from the old version are carried over.
        onCreate(db);
    }
}
