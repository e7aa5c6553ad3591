/*
 * Reads and writes strings in the app's private preferences file "config".
 */
package com.garnevik.screen.utils;

import android.content.Context;

/**
 * Strings kept in the app's SharedPreferences.
 */
public class SpUtil {
    private static final String NAME = "config";

    public static String getString(Context context, String key) {
        // A missing key reads as the empty string.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
