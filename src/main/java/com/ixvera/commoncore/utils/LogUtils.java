/*
 * Writes a message to Logcat at error level under the given tag.
 */
package com.ixvera.commoncore.utils;

import android.util.Log;

/**
 * Logcat shortcut.
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
