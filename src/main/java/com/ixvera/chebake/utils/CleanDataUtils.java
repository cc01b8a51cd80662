/*
 * Measures and empties the internal cache directory, plus the external cache directory when
 * external storage is mounted. getTotalCacheSize walks both trees recursively and turns the byte
 * total into text. clearAllCache deletes everything inside both directories but keeps the
 * directories themselves.
 */
package com.ixvera.chebake.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's cache directories (internal and external).
 */
public class CleanDataUtils {

    public static String getTotalCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += sizeOf(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * A null or missing file counts as 0, and so does a directory whose listFiles returns null.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Children are emptied depth-first so each subdirectory is empty before its own delete; the
     * directory passed in is never deleted.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            // The delete result is ignored, so anything that fails to delete stays and is counted
            // on the next size check.
            child.delete();
        }
    }

    /**
     * e.g. "0K", "12.5KB", "3.2MB".
     */
    private static String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        if (kb < 1) {
            // Fewer than 1024 bytes show as "0K", with no B suffix.
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = 0;
        // For example, 1,572,864 bytes is 1536 KB, which divides once to 1.5 and gives "1.5MB";
        // the loop stops at TB however large the size.
        while (kb >= 1024 && unit < units.length - 1) {
            kb /= 1024;
            unit++;
        }
        // Rounds half-up to two decimals and strips trailing zeros, so 2.00 prints as "2KB".
        return new BigDecimal(kb).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + units[unit];
    }
}
