package com.ixvera.chebake.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings in one SharedPreferences file. A value is stored with its own type (int,
 * long, float, boolean, String; anything else as its text) and read back by the type of the
 * default passed to get.
 */
public class SPUtils {

    private static final String FILE_NAME = "chebake_sp";
    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    public void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value becomes putString(key, null), which SharedPreferences treats as
            // removing the key. Other types are stored as their toString text.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background. The new value is visible to get at once.
        editor.apply();
    }

    /**
     * The getter is picked by defaultValue's type. A key stored with another type makes that
     * getter throw ClassCastException, and a null default reads the key as a String.
     */
    public Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }
}
