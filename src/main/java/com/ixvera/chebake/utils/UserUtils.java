package com.ixvera.chebake.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvera.chebake.bean.UserInfoBean;
import com.ixvera.chebake.widget.PreferenceProvider;

/**
 * The signed-in session: the user record (as JSON text), token and user id, kept in the app's
 * PreferenceProvider. A session exists while a token is stored.
 */
public class UserUtils {

    public static boolean isLogin(Context context) {
        // exitUser stores an empty token, which this reads as logged out.
        return !new PreferenceProvider(context).getToken().isEmpty();
    }

    /**
     * The stored user record, or null when none is stored.
     */
    public static UserInfoBean getUserInfo(Context context) {
        String json = new PreferenceProvider(context).getUserInfo();
        // An empty record, as exitUser leaves it, gives null instead of a parsed bean.
        return json.isEmpty() ? null : new Gson().fromJson(json, UserInfoBean.class);
    }

    public static void saveUserInfo(Context context, String userInfoJson) {
        new PreferenceProvider(context).setUserInfo(userInfoJson);
    }

    public static String getToken(Context context) {
        return new PreferenceProvider(context).getToken();
    }

    /**
     * Stores the token and user id of the user in bean.
     */
    public static void saveToken(Context context, UserInfoBean bean) {
        PreferenceProvider provider = new PreferenceProvider(context);
        provider.setToken(bean.getUserinfo().getUser_token());
        // The numeric id is stored as text, for example 42 becomes "42".
        provider.setUId(String.valueOf(bean.getUserinfo().getId()));
    }

    /**
     * Ends the session: user record, token and user id are cleared.
     */
    public static void exitUser(Context context) {
        PreferenceProvider provider = new PreferenceProvider(context);
        // All three values are emptied. isLogin turns false once the token is cleared.
        provider.setUserInfo("");
        provider.setToken("");
        provider.setUId("");
    }
}
