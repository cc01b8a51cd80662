package com.ixvera.commoncore.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for chat list times.
 */
public class DateUtils {

    public static String dateToString(Date date, String format) {
        // A new formatter per call, as SimpleDateFormat keeps mutable state and is not
        // thread-safe.
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * Turns a millisecond time into a Date cut to the precision of format.
     */
    public static Date longToDate(long time, String format) {
        try {
            // Formats, then parses back with the same pattern, so fields the pattern lacks are
            // reset. With "yyyy-MM-dd", any time of a day yields that day's local midnight.
            return new SimpleDateFormat(format, Locale.getDefault()).parse(dateToString(new Date(time), format));
        } catch (ParseException e) {
            // If the text cannot be parsed back, the full-precision time is returned.
            return new Date(time);
        }
    }
}
