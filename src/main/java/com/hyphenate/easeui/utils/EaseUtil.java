package com.hyphenate.easeui.utils;

import java.util.Map;

/**
 * Checks on message extras.
 */
public class EaseUtil {

    /** Extra that marks a message as the special "delete" message. */
    public static final String KEY_DELETE_ID = "em_delete_id";

    public static boolean hasContainSpecialDel(Map extras) {
        // Null extras count as unmarked. Only the key's presence matters, not its value.
        return extras != null && extras.containsKey(KEY_DELETE_ID);
    }
}
