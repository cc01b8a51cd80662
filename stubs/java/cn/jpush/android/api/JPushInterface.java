/* Stand-in for the JPush client SDK (cn.jpush.android.api, not served): push is not rebuilt here. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Push client without a push service: the registration id is a random id made once and kept
 * in the app's preferences, so it stays the same for this installation.
 */
public class JPushInterface {

    private static final String PREFERENCES = "jpush";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    /**
     * Nothing to stop: no push service runs.
     */
    public static void stopPush(Context context) {
    }

    public static String getRegistrationID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        return id;
    }
}
