package com.tools.speechtotext.Utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The one helper for the app's notes database, made anew only for a new application. The
 * customer table keeps _id, name and message in that order, since NotesDataBase reads name and
 * message by position.
 */
class DataBaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "notes.db";
    private static final int DATABASE_VERSION = 1;
    private static DataBaseHelper instance;
    private final Context application;

    private DataBaseHelper(Context application) {
        super(application, DATABASE_NAME, null, DATABASE_VERSION);
        this.application = application;
    }

    static synchronized DataBaseHelper getHelper(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new DataBaseHelper(application);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE customer (" + NotesDataBase.KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + NotesDataBase.KEY_NAME + " TEXT, " + NotesDataBase.KEY_MESSAGE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
