package com.tencent.liteav.demo.play.superplayer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens a private preferences file by name.
 */
public class SharePreferenceUtils {

    public static SharedPreferences newInstance(Context context, String name) {
        // MODE_PRIVATE keeps the file to this app. The same name returns the same
        // SharedPreferences object.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
