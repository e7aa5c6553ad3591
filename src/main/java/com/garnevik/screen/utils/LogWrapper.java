/*
 * Passes debug messages straight to Android's Log.d.
 */
package com.garnevik.screen.utils;

import android.util.Log;

public class LogWrapper {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
