/*
 * Stand-in for the log helper of the local video player module (com.dueeeke.videoplayer1), which
 * is not in the commit.
 */
package com.dueeeke.videoplayer1.util;

import android.util.Log;

/**
 * Player log lines.
 */
public class L {

    private static final String TAG = "VideoPlayer";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
