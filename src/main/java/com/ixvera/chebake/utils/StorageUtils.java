package com.ixvera.chebake.utils;

import android.content.Context;
import android.os.Environment;

/**
 * Where the app keeps files it can recreate.
 */
public class StorageUtils {

    /**
     * The external cache directory when external storage is mounted, the internal one otherwise.
     */
    public static String getDiskCacheDir(Context context) {
        // getExternalCacheDir can return null even while storage is mounted, so it is checked too
        // before the code falls back to the internal cache.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context.getExternalCacheDir() != null) {
            return context.getExternalCacheDir().getPath();
        }
        return context.getCacheDir().getPath();
    }
}
