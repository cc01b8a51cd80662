package com.ixvera.commoncore.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * String checks and the count format shown under videos and posts.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        // Whitespace-only strings are not empty.
        return str == null || str.length() == 0;
    }

    /**
     * True for a plain decimal number such as "12" or "12.50".
     */
    public static boolean isNumeric(String str) {
        // No plus sign, exponent or bare dot: "-3" passes, while "1." and ".5" do not.
        return str != null && str.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * Counts below 10000 are shown whole; larger ones in 万 with one decimal, e.g. 12345 → "1.2万".
     */
    public static String getWanStr(double count) {
        if (count < 10000) {
            // The cast truncates: 9999.9 gives "9999".
            return String.valueOf((long) count);
        }
        // Rounds down, so 19999 shows "1.9万", never "2.0万".
        BigDecimal wan = new BigDecimal(count).divide(new BigDecimal(10000), 1, RoundingMode.DOWN);
        // 20000 gives "2万". toPlainString keeps 100000 as "10" rather than "1E+1".
        return wan.stripTrailingZeros().toPlainString() + "万";
    }
}
