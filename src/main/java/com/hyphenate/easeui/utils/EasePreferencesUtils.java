/*
 * Keeps chat identity strings in the private "ease_chat" preferences file. Each setter writes one
 * key and blocks on commit. Each getter returns "" when its key was never written.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Chat settings kept in preferences: the user's own name and avatar URL, and the name and avatar
 * URL of the person chatted with last.
 */
public class EasePreferencesUtils {

    /**
     * Values already saved live under this file name and these keys, so renaming one makes stored
     * values unreachable.
     */
    private static final String SP_NAME = "ease_chat";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_CHAT_HEAD_URL = "chat_head_url";
    private static final String KEY_CHAT_OPPOSITE_HEAD_URL = "chat_opposite_head_url";
    private static final String KEY_CHAT_OPPOSITE_NAME = "chat_opposite_name";

    private final SharedPreferences spf;

    public EasePreferencesUtils(Context context) {
        spf = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getUserName() {
        // The "" default means a caller cannot tell an unset name from one saved as empty.
        return spf.getString(KEY_USER_NAME, "");
    }

    public void setUserName(String userName) {
        // commit writes to storage synchronously on the calling thread; its boolean result is
        // dropped here.
        spf.edit().putString(KEY_USER_NAME, userName).commit();
    }

    public String getChatHeadUrl() {
        return spf.getString(KEY_CHAT_HEAD_URL, "");
    }

    public void setChatHeadUrl(String url) {
        spf.edit().putString(KEY_CHAT_HEAD_URL, url).commit();
    }

    public String getChatOppositeHeadUrl() {
        return spf.getString(KEY_CHAT_OPPOSITE_HEAD_URL, "");
    }

    public void setChatOppositeHeadUrl(String url) {
        spf.edit().putString(KEY_CHAT_OPPOSITE_HEAD_URL, url).commit();
    }

    public void setChatOppositeName(String name) {
        spf.edit().putString(KEY_CHAT_OPPOSITE_NAME, name).commit();
    }
}
