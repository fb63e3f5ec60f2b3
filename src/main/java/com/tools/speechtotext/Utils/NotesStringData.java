/*
 * Holds one note's _id, name and message in plain fields; no method here sets _id, so a new
 * instance returns 0 from get_id.
 */
package com.tools.speechtotext.Utils;

/**
 * One saved note: a row of the customer table.
 */
public class NotesStringData {

    private int _id;
    private String name;
    private String message;

    public int get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
