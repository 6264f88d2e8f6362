/*
 * Reads and writes boolean flags in one private SharedPreferences file named by PREFS_NAME. Both
 * methods share that file, so a value stored under a key is the value later read under that key.
 */
package com.app.amento.holybloodhealthservices.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtil {
    /**
     * Changing this name points both methods at a new, empty file, and every stored flag would
     * then read as false.
     */
    private static final String PREFS_NAME = "holy_blood_prefs";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolen(Context context, String key) {
        // A key never stored reads as false, so false cannot tell "never set" from "set to false".
        return getPreferences(context).getBoolean(key, false);
    }

    public static void storeBooleanValue(Context context, String key, boolean value) {
        // apply() updates the in-memory copy at once, so a getBoolen right after sees the new
        // value; the disk write happens later, in the background.
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
