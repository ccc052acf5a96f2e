package com.zallero.common.log;

import android.util.Log;

/**
 * Static log calls of the managers and the Facebook client, written to android.util.Log.
 */
public class Logger {

    /** An informational line. */
    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
