package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * Turns message text into the spannable the rows show. The kit carries no emoji set, so the text
 * is kept as it is.
 */
public class EaseSmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        // Wraps the text in a new SpannableString so rows can add spans to it.
        return new SpannableString(text);
    }
}
