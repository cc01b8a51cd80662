/*
 * A new SimpleDateFormat is built on each call, so threads share no formatter and the default
 * locale in effect at call time is used.
 */
package com.ixvera.chebake.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for pickers.
 */
public class DateUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    public static String dateToStrLong(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }
}
