/*
 * Writes messages to logcat under one shared tag at info, debug or error level, so all app output
 * can be filtered together.
 */
package com.brinetro.shoppingguide.util.common;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "shoppingguide";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
