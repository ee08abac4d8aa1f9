/*
 * Writes a debug-level message to logcat under the tag "Log4Trace".
 */
package com.evtelix.owner.util;

import android.util.Log;

public class Log4Trace {
    public static void show(String msg) {
        Log.d("Log4Trace", msg);
    }
}
