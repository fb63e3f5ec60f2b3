/*
 * Stores, reads and removes string values by key in one private preferences file named "GET".
 * Reads return null for an absent key.
 */
package com.tools.speechtotext.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Util_Preferences {
    public static String getStringFromSP(Context contexts, String key) {
        SharedPreferences sp = contexts.getSharedPreferences("GET", Context.MODE_PRIVATE);
        return sp.getString(key, null);
    }

    public static void saveStringInSP(Context contexts, String key, String value) {
        SharedPreferences sp = contexts.getSharedPreferences("GET", Context.MODE_PRIVATE);
        SharedPreferences.Editor Ed = sp.edit();
        Ed.putString(key, value);
        // apply saves in the background and reports no failure, so a read that follows right away
        // still sees the new value in memory.
        Ed.apply();
    }

    public static void removeStringInSP(Context contexts, String key) {
        SharedPreferences sp = contexts.getSharedPreferences("GET", Context.MODE_PRIVATE);
        SharedPreferences.Editor Ed = sp.edit();
        Ed.remove(key);
        Ed.apply();
    }

}
