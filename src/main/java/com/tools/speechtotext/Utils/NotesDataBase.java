/*
 * Stores and reads name and message pairs in the "customer" table, using the writable database
 * that the superclass constructor opens, so each method can use database as soon as the object is
 * built.
 */
package com.tools.speechtotext.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

public class NotesDataBase extends DataBaseContext {


    static final String KEY_ID = "_id";
    static final String KEY_NAME = "name";
    static final String KEY_MESSAGE = "message";

    public NotesDataBase(Context c) {
        super(c);
    }


    public void insertcustomerdetails(NotesStringData notesStringData) {

        ContentValues values = new ContentValues();

        values.put(KEY_NAME, notesStringData.getName());
        values.put(KEY_MESSAGE, notesStringData.getMessage());

        database.insert("customer", null, values);
    }


    public ArrayList<NotesStringData> getHomeDetails() {
        ArrayList<NotesStringData> storeData = new ArrayList<>();
        try {
            String selectQuery = "SELECT * FROM customer";

            System.out.println(selectQuery);

            Cursor cursor = database.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    NotesStringData notesStringData = new NotesStringData();
                    // Columns are read by position, so this relies on the table placing name at
                    // index 1 and message at index 2.
                    notesStringData.setName(cursor.getString(1));
                    notesStringData.setMessage(cursor.getString(2));
                    storeData.add(notesStringData);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            // On any failure the rows gathered so far are returned, so callers may get a partial
            // or empty list instead of an exception.
            Log.e("all_contact", "" + e.getMessage());
        }
        return storeData;
    }


    public void delete(String msg) {

        // Every row whose message equals msg is removed, so duplicate messages are all deleted at
        // once.
        database.execSQL("delete from customer where message=?", new Object[]{msg});

    }

}
