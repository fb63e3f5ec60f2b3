package com.tools.speechtotext.Utils;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 * Subclasses get a writable database as soon as they are constructed, and their query methods use
 * the database field directly.
 */
class DataBaseContext {

    private Context mContext = null;

    private DataBaseHelper dbHelper;

    SQLiteDatabase database;

    /**
     * Constructor to create database
     *
     * @param context - current context
     */
    DataBaseContext(Context context) {
        this.mContext = context;
        dbHelper = DataBaseHelper.getHelper(mContext);
        // Opening here means the database is already writable before any subclass constructor body
        // runs.
        open();
    }

    /**
     * Open the writable database used to run queries
     *
     * @throws SQLException - exception while opening the database
     */
    private void open() throws SQLException {

        if (dbHelper == null) {
            dbHelper = DataBaseHelper.getHelper(mContext);
        }
        database = dbHelper.getWritableDatabase();
    }

}
