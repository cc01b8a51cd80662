/*
 * Stand-in for the Hyphenate chat SDK's com.hyphenate.util.DateUtils (the served SDK does not load
 * on this JVM). Only the member the app calls.
 */
package com.hyphenate.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts of chat messages.
 */
public class DateUtils {

    /**
     * "HH:mm" for today, "MM-dd HH:mm" for another day of this year, else "yyyy-MM-dd HH:mm".
     */
    public static String getTimestampString(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern = "yyyy-MM-dd HH:mm";
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            pattern = now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR) ? "HH:mm" : "MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
